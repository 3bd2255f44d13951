/*
 * Stores and reads download rows in table_downloads, keyed by video id, season and episode.
 * One-shot reads go through query, which binds a pooled statement, maps rows with readItems and
 * releases the statement at once. Observed reads go through observe, whose statement stays bound
 * for every run of the returned flow. Writes go through execute or insertItem, each compiling a
 * statement inside a transaction and closing it afterwards. Every read and write except observe
 * asserts it is not on the main thread.
 */
package app.storage

import android.database.Cursor
import app.download.DownloadItem
import dbutil.ColumnLookup
import dbutil.QueryRunner
import flows.QueryFlow
import java.util.concurrent.Callable
import persistence.BoundQuery
import persistence.DatabaseHandle
import persistence.FlowFactory

/**
 * SourceDao over table_downloads, one row per video (films) or per episode (series), keyed on
 * (id, season, episode). Status 3 is a finished download; every other status is still to do.
 */
class SourceDao_Impl(private val __db: DatabaseHandle) : SourceDao {

    /**
     * Shared path for one-shot reads: acquire a statement sized to the argument count, bind, run,
     * map every row, then close and release.
     */
    private fun query(sql: String, vararg args: Any): ArrayList<DownloadItem> {
        val statement = BoundQuery.acquire(args.size, sql)
        // SQLite parameters count from 1, so argument i goes to index i + 1.
        args.forEachIndexed { i, arg -> bindArg(statement, i + 1, arg) }
        // The check comes before the query runs, so a main-thread call fails without touching the
        // database.
        __db.assertNotMainThread()
        val cursor = QueryRunner.query(__db, statement)
        try {
            return readItems(cursor)
        } finally {
            cursor.close()
            // Released here because the statement is used once; observe keeps its statement
            // instead.
            statement.release()
        }
    }

    /**
     * The statement is bound once here and reused by every run of the callable, so it is not
     * released in this method.
     */
    private fun observe(sql: String, vararg args: Any): QueryFlow<MutableList<DownloadItem>> {
        val statement = BoundQuery.acquire(args.size, sql)
        args.forEachIndexed { i, arg -> bindArg(statement, i + 1, arg) }
        // table_downloads is the only table named for the flow.
        return FlowFactory.createFlow(__db, arrayOf(TABLE), Callable<MutableList<DownloadItem>> {
            val cursor = QueryRunner.query(__db, statement)
            try {
                readItems(cursor)
            } finally {
                // Only the cursor is closed per run; closing the statement here would break the
                // next run.
                cursor.close()
            }
        })
    }

    /**
     * Shared path for updates and deletes; arguments may be null and are bound as SQL NULL.
     */
    private fun execute(sql: String, vararg args: Any?) {
        __db.assertNotMainThread()
        // Each statement runs in its own transaction and is compiled afresh on every call.
        __db.runInTransaction {
            val statement = __db.compileStatement(sql)
            try {
                args.forEachIndexed { i, arg -> bindArg(statement, i + 1, arg) }
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Accepting a value is an insert-or-replace, the same as insertItem.
     */
    override fun accept(value: DownloadItem) = insertItem(value)

    /**
     * Oldest first by create_time, the time insertItem stored when the row was first added.
     */
    override fun getItems(): ArrayList<DownloadItem> = query("SELECT * FROM $TABLE ORDER BY create_time")

    /**
     * record is matched against season and group against episode; with no such row the list is
     * empty and the result is null.
     */
    override fun findItem(id: Int, record: Int, group: Int): DownloadItem? =
        query("SELECT * FROM $TABLE WHERE id = ? AND season = ? AND episode = ? LIMIT 1", id, record, group)
            .firstOrNull()

    /** The download added just before the one of this id. */
    override fun getPreviousItem(record: Int): DownloadItem? =
        query(
            "SELECT * FROM $TABLE WHERE create_time < (SELECT MIN(create_time) FROM $TABLE WHERE id = ?) " +
                "ORDER BY create_time DESC LIMIT 1", record
        ).firstOrNull()

    /** The download added just after the one of this id. */
    override fun getNextItem(record: Int): DownloadItem? =
        query(
            "SELECT * FROM $TABLE WHERE create_time > (SELECT MAX(create_time) FROM $TABLE WHERE id = ?) " +
                "ORDER BY create_time LIMIT 1", record
        ).firstOrNull()

    /** The finished download of video id, season and episode, if there is one. */
    override fun findItemAt(status: Int, record: Int, group: Int): DownloadItem? =
        query(
            "SELECT * FROM $TABLE WHERE id = ? AND season = ? AND episode = ? AND status = 3 LIMIT 1",
            status, record, group
        ).firstOrNull()

    /**
     * Insert-or-replace on the (id, season, episode) key that keeps the row's first create_time:
     * the COALESCE subquery reads the existing row's create_time before the replace, and falls
     * back to the current time only for a new row. Example: row (7, 1, 2) added at 1000 and
     * written again at 5000 keeps 1000, so it holds its place in every create_time ordering.
     */
    override fun insertItem(item: DownloadItem) {
        __db.assertNotMainThread()
        __db.runInTransaction {
            val statement = __db.compileStatement(
                "INSERT OR REPLACE INTO `$TABLE` (`id`,`season`,`episode`,`title`,`url`,`task_url`,`file_name`," +
                    "`folder`,`length`,`quality`,`source_name`,`is_series`,`season_id`,`episode_id`,`ss_name`," +
                    "`ep_name`,`episodes`,`status`,`progress`,`speed`,`first_info`,`second_info`,`path`," +
                    "`image_url`,`thumb_url`,`total_size_text`,`create_time`) " +
                    "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                    "COALESCE((SELECT create_time FROM `$TABLE` WHERE id = ? AND season = ? AND episode = ?), ?))"
            )
            // Thirty values: the 26 columns in order, then id, season and episode for the
            // subquery, then the fallback time. isSeries is turned into 1 or 0 because bindArg
            // would bind a Boolean as the text "true" or "false"; readItems reads it back as
            // non-zero.
            val args = arrayOf<Any?>(
                item.id, item.season, item.episode, item.title, item.url, item.taskUrl, item.fileName,
                item.folder, item.length, item.quality, item.sourceName, if (item.isSeries) 1 else 0,
                item.seasonId, item.episodeId, item.ssName, item.epName, item.episodes, item.status,
                item.progress, item.speed, item.firstInfo, item.secondInfo, item.path, item.imageUrl,
                item.thumbUrl, item.totalSizeText, item.id, item.season, item.episode, System.currentTimeMillis(),
            )
            // The compiled statement is closed even when the insert throws.
            try {
                args.forEachIndexed { i, arg -> bindArg(statement, i + 1, arg) }
                statement.executeInsert()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Matches on id alone, so every season and episode row of that video goes.
     */
    override fun removeItem(id: Int) = execute("DELETE FROM $TABLE WHERE id = ?", id)

    /** Episode -1 removes the whole season of the video. */
    override fun deleteItem(status: Int, id: Int, group: Int) {
        if (group == -1) {
            execute("DELETE FROM $TABLE WHERE id = ? AND season = ?", status, id)
        } else {
            execute("DELETE FROM $TABLE WHERE id = ? AND season = ? AND episode = ?", status, id, group)
        }
    }

    /** Removes every download still to do (the downloading list); finished ones stay. */
    override fun clearItems() = execute("DELETE FROM $TABLE WHERE status != 3")

    /** Downloads that were running when the app stopped go back to paused. */
    override fun resetItems() = execute("UPDATE $TABLE SET status = 5, speed = 0 WHERE status IN (-1, 1, 2)")

    /**
     * Matches on id alone, so every row of a series gets the new status, not just one episode.
     */
    override fun updateIndex(id: Int, status: Int) = execute("UPDATE $TABLE SET status = ? WHERE id = ?", status, id)

    /** An episode's state, matched by video id, season id and episode id. */
    override fun updateRecord(id: Int, updateTime: Int, finishTime: Int, status: Int, filePathTemp: String, filePath: Float) =
        execute(
            "UPDATE $TABLE SET status = ?, total_size_text = ?, progress = ? WHERE id = ? AND season_id = ? AND episode_id = ?",
            updateTime, filePathTemp, filePath, id, finishTime, status
        )

    /** Progress of one row; films pass season and episode 0. */
    override fun updateProgress(status: Int, speed: Int, downloadSize: Float, id: Int, totalSize: Int) =
        execute(
            "UPDATE $TABLE SET status = ?, progress = ? WHERE id = ? AND season = ? AND episode = ?",
            speed, downloadSize, status, id, totalSize
        )

    /** Stores on every row of a series' season how many of its episodes are finished. */
    override fun updateRange(id: Int, range: Int) =
        execute(
            "UPDATE $TABLE SET episodes = (SELECT COUNT(*) FROM $TABLE WHERE id = ? AND season_id = ? AND status = 3) " +
                "WHERE id = ? AND season_id = ?", id, range, id, range
        )

    /** A film's state, matched by its id. */
    override fun insertRecord(status: Int, message: Int, size: String, downloadSize: Float) =
        execute("UPDATE $TABLE SET status = ?, total_size_text = ?, progress = ? WHERE id = ?", message, size, downloadSize, status)

    /**
     * Goes through insertItem, so an update keeps the row's create_time.
     */
    override fun updateItem(item: DownloadItem) = insertItem(item)

    /** The row of the video and season whose episode is the nearest to the one asked. */
    override fun findNearest(id: Int, record: Int, group: Int): DownloadItem? =
        query("SELECT * FROM $TABLE WHERE id = ? AND season = ? ORDER BY ABS(episode - ?) LIMIT 1", id, record, group)
            .firstOrNull()

    /** Every download, oldest first. */
    override fun observeItems(): QueryFlow<MutableList<DownloadItem>> = observe("SELECT * FROM $TABLE ORDER BY create_time")

    /** The downloads still to do, oldest first. */
    override fun observeCurrent(): QueryFlow<MutableList<DownloadItem>> =
        observe("SELECT * FROM $TABLE WHERE status != 3 ORDER BY create_time")

    /** The finished episodes of one season of a video. */
    override fun observeRange(status: Int, group: Int): QueryFlow<MutableList<DownloadItem>> =
        observe("SELECT * FROM $TABLE WHERE id = ? AND season = ? AND status = 3 ORDER BY episode", status, group)

    /** The finished downloads, oldest first. */
    override fun finishList(): QueryFlow<MutableList<DownloadItem>> =
        observe("SELECT * FROM $TABLE WHERE status = 3 ORDER BY create_time")

    /** Removes the download of this video id and file name (a row picked in the downloading list). */
    override fun renameItem(id: Int, status: String) = execute("DELETE FROM $TABLE WHERE id = ? AND file_name = ?", id, status)

    companion object {
        // Used in every SQL string here, and as the table the flows are tied to.
        const val TABLE = "table_downloads"

        // Binds for pooled statements: Int is widened to long and Float to double; any other
        // non-null value, Boolean included, is bound as its toString text.
        private fun bindArg(statement: BoundQuery, index: Int, arg: Any?) {
            when (arg) {
                null -> statement.bindNull(index)
                is Int -> statement.bindLong(index, arg.toLong())
                is Long -> statement.bindLong(index, arg)
                is Float -> statement.bindDouble(index, arg.toDouble())
                is Double -> statement.bindDouble(index, arg)
                else -> statement.bindString(index, arg.toString())
            }
        }

        // Same mapping for compiled statements, used by execute and insertItem; Kotlin picks this
        // overload from the statement's type.
        private fun bindArg(statement: androidx.sqlite.db.SupportSQLiteProgram, index: Int, arg: Any?) {
            when (arg) {
                null -> statement.bindNull(index)
                is Int -> statement.bindLong(index, arg.toLong())
                is Long -> statement.bindLong(index, arg)
                is Float -> statement.bindDouble(index, arg.toDouble())
                is Double -> statement.bindDouble(index, arg)
                else -> statement.bindString(index, arg.toString())
            }
        }

        // Looks up each column index once per cursor and keeps it in a map by name; getValue
        // cannot fail here because every name read below is in the list.
        fun readItems(cursor: Cursor): ArrayList<DownloadItem> {
            fun col(name: String) = ColumnLookup.getColumnIndex(cursor, name)
            // create_time is not read back; only the ordering of queries uses it.
            val c = listOf(
                "id", "season", "episode", "title", "url", "task_url", "file_name", "folder", "length", "quality",
                "source_name", "is_series", "season_id", "episode_id", "ss_name", "ep_name", "episodes", "status",
                "progress", "speed", "first_info", "second_info", "path", "image_url", "thumb_url", "total_size_text",
            ).associateWith { col(it) }
            // Presized to the row count; an empty cursor gives an empty list.
            val result = ArrayList<DownloadItem>(cursor.count)
            while (cursor.moveToNext()) {
                // url is the only text column turned from null into an empty string; the other
                // text columns keep null.
                val item = DownloadItem(
                    id = cursor.getInt(c.getValue("id")),
                    title = cursor.getString(c.getValue("title")),
                    url = cursor.getString(c.getValue("url")) ?: "",
                    taskUrl = cursor.getString(c.getValue("task_url")),
                    fileName = cursor.getString(c.getValue("file_name")),
                    folder = cursor.getString(c.getValue("folder")),
                    length = cursor.getLong(c.getValue("length")),
                    quality = cursor.getString(c.getValue("quality")),
                    sourceName = cursor.getString(c.getValue("source_name")),
                    isSeries = cursor.getInt(c.getValue("is_series")) != 0,
                    season = cursor.getInt(c.getValue("season")),
                    episode = cursor.getInt(c.getValue("episode")),
                    seasonId = cursor.getInt(c.getValue("season_id")),
                    episodeId = cursor.getInt(c.getValue("episode_id")),
                    ssName = cursor.getString(c.getValue("ss_name")),
                    epName = cursor.getString(c.getValue("ep_name")),
                    episodes = cursor.getInt(c.getValue("episodes")),
                    status = cursor.getInt(c.getValue("status")),
                    progress = cursor.getFloat(c.getValue("progress")),
                    speed = cursor.getLong(c.getValue("speed")),
                    firstInfo = cursor.getString(c.getValue("first_info")),
                    secondInfo = cursor.getString(c.getValue("second_info")),
                    path = cursor.getString(c.getValue("path")),
                )
                // These three are set after construction rather than passed to the constructor.
                item.imageUrl = cursor.getString(c.getValue("image_url"))
                item.thumbUrl = cursor.getString(c.getValue("thumb_url"))
                item.totalSizeText = cursor.getString(c.getValue("total_size_text"))
                result.add(item)
            }
            return result
        }
    }
}
