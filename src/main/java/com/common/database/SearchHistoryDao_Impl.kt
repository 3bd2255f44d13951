/*
 * Runs SearchHistoryDao against table_search_history on the given RoomDatabase. Writes are
 * compiled statements run inside transactions and off the main thread. getAll hands a prepared
 * query to a Room flow that re-runs it whenever the invalidation tracker reports that table
 * changed.
 */
package com.common.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import dbutil.ColumnLookup
import dbutil.QueryRunner
import persistence.BoundQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** SearchHistoryDao over table_search_history, in the shape of Room's generated DAOs. */
class SearchHistoryDao_Impl(private val db: RoomDatabase) : SearchHistoryDao {

    override fun insert(history: SearchHistory) {
        db.assertNotMainThread()
        db.runInTransaction {
            // keyword is the primary key, so REPLACE turns a repeat search into one row with the
            // newer time: inserting "cat" at 100 and then at 200 leaves ("cat", 200).
            db.compileStatement(
                "INSERT OR REPLACE INTO `table_search_history` (`keyword`,`time`) VALUES (?,?)"
            ).use { statement ->
                statement.bindString(1, history.keyword)
                statement.bindLong(2, history.time)
                statement.executeInsert()
            }
        }
    }

    override fun clear() {
        db.assertNotMainThread()
        db.runInTransaction {
            db.compileStatement("DELETE FROM `table_search_history`").use { it.executeUpdateDelete() }
        }
    }

    override fun getAll(): Flow<List<SearchHistory>> {
        val statement = BoundQuery.acquire(0, "SELECT * FROM table_search_history ORDER BY time DESC")
        // false means the query is not wrapped in a transaction; the table array must match the
        // tracker's name for the flow to hear inserts and clears.
        return CoroutinesRoom.createFlow(db, false, arrayOf("table_search_history"), object : Callable<List<SearchHistory>> {
            override fun call(): List<SearchHistory> {
                val cursor = QueryRunner.query(db, statement)
                try {
                    val keyword = ColumnLookup.getColumnIndex(cursor, "keyword")
                    val time = ColumnLookup.getColumnIndex(cursor, "time")
                    val result = ArrayList<SearchHistory>(cursor.count)
                    while (cursor.moveToNext()) {
                        // A null keyword becomes "", matching the data class default.
                        result.add(SearchHistory(cursor.getString(keyword) ?: "", cursor.getLong(time)))
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }
}
