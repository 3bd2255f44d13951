package persistence

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A query with its arguments bound, taken from Room's pool of RoomSQLiteQuery in the argument
 * order the DAOs use, acquire(argCount, sql); release() gives it back to the pool.
 */
class BoundQuery private constructor(private val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {

    fun bindLong(index: Int, value: Long) = query.bindLong(index, value)

    fun bindString(index: Int, value: String?) {
        if (value == null) query.bindNull(index) else query.bindString(index, value)
    }

    fun bindDouble(index: Int, value: Double) = query.bindDouble(index, value)

    fun bindNull(index: Int) = query.bindNull(index)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(argCount: Int, sql: String): BoundQuery = BoundQuery(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
