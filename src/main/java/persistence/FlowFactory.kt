package persistence

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** Builds the DAOs' observing flows: [callable] runs again whenever one of [tables] changes. */
object FlowFactory {
    @JvmStatic
    fun <R> createFlow(db: DatabaseHandle, tables: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, false, tables, callable)
}
