package dbutil

import android.database.Cursor
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery
import persistence.DatabaseHandle

/** Runs a bound query on the database and answers its cursor (the caller closes it). */
object QueryRunner {
    @JvmStatic
    fun query(db: DatabaseHandle, query: SupportSQLiteQuery): Cursor = roomQuery(db, query, false, null)
}
