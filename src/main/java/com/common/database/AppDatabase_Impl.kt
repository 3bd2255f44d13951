/*
 * Supplies Room with the concrete database behind AppDatabase. It holds three DAOs built over this
 * instance, an open helper whose delegate creates or drops the three tables from the companion's
 * SQL, and an invalidation tracker over the same table names. Room calls createOpenHelper with the
 * builder's configuration. The delegate's onOpen then starts the tracker, after which DAO flows
 * re-query on writes. clearAllTables empties every table in one transaction, then checkpoints and
 * vacuums the file.
 */
package com.common.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.storage.MovieDao
import app.storage.MovieDao_Impl
import app.storage.SourceDao
import app.storage.SourceDao_Impl

/**
 * The implementation Room.databaseBuilder looks up by name (AppDatabase + "_Impl"), written the way
 * Room's annotation processor writes it: the tables, the open helper and the DAOs.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so each DAO is created once, on first request, even
     * when threads ask at the same time.
     */
    private val movieDao: MovieDao by lazy { MovieDao_Impl(this) }
    private val sourceDao: SourceDao by lazy { SourceDao_Impl(this) }
    private val searchHistoryDao: SearchHistoryDao by lazy { SearchHistoryDao_Impl(this) }

    override fun movieDao(): MovieDao = movieDao

    override fun sourceDao(): SourceDao = sourceDao

    override fun searchHistoryDao(): SearchHistoryDao = searchHistoryDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper stores IDENTITY_HASH in room_master_table when the file is created and
        // compares it on each open; here the identity hash and the legacy hash are the same
        // string.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs when the database file is new; IF NOT EXISTS keeps a rerun from failing on
                // tables already there.
                TABLES.forEach { db.execSQL(it) }
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Walks TABLE_NAMES, so a table listed in TABLES but missing from that array would
                // survive a drop, a clear and the tracker alike.
                TABLE_NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // As Room's generated code does: isOpen() reads mDatabase, and while it is unset the
                // invalidation tracker keeps no triggers, so no observing flow hears a write.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            // Every schema is reported valid, so nothing here compares the columns on disk with
            // TABLES.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * The tracker observes exactly TABLE_NAMES, and a flow must name its tables the same way:
     * SearchHistoryDao_Impl.getAll watches table_search_history, and a write to it re-runs that
     * query.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLE_NAMES)

    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // One transaction makes the deletes all-or-nothing: a failing DELETE skips
            // setTransactionSuccessful, and endTransaction in finally rolls every table back.
            super.beginTransaction()
            TABLE_NAMES.forEach { db.execSQL("DELETE FROM `$it`") }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A full WAL checkpoint first copies logged pages into the main file, so the VACUUM
            // that follows can shrink it; the cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM fails inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    private companion object {
        const val VERSION = 1
        const val IDENTITY_HASH = "app-database-1"
        val TABLE_NAMES = arrayOf("table_movies", "table_downloads", "table_search_history")
        val TABLES = arrayOf(
            "CREATE TABLE IF NOT EXISTS `table_movies` (`id` INTEGER NOT NULL, `title` TEXT, `casts` TEXT, " +
                "`genres` TEXT, `country` TEXT, `description` TEXT, `duration` TEXT, `img_path` TEXT, `type` TEXT, " +
                "`tag` TEXT, `video_path` TEXT, `video_year` TEXT, `score` REAL NOT NULL, `play_time` INTEGER NOT NULL, " +
                "`collection_time` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `sumProgress` INTEGER NOT NULL, " +
                "`watchLast` INTEGER NOT NULL, `seasonsTv` INTEGER NOT NULL, `episodesTv` INTEGER NOT NULL, " +
                "`server` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `table_downloads` (`id` INTEGER NOT NULL, `season` INTEGER NOT NULL, " +
                "`episode` INTEGER NOT NULL, `title` TEXT, `url` TEXT NOT NULL, `task_url` TEXT, `file_name` TEXT, " +
                "`folder` TEXT, `length` INTEGER NOT NULL, `quality` TEXT, `source_name` TEXT, `is_series` INTEGER NOT NULL, " +
                "`season_id` INTEGER NOT NULL, `episode_id` INTEGER NOT NULL, `ss_name` TEXT, `ep_name` TEXT, " +
                "`episodes` INTEGER NOT NULL, `status` INTEGER NOT NULL, `progress` REAL NOT NULL, `speed` INTEGER NOT NULL, " +
                "`first_info` TEXT, `second_info` TEXT, `path` TEXT, `image_url` TEXT, `thumb_url` TEXT, " +
                "`total_size_text` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`, `season`, `episode`))",
            "CREATE TABLE IF NOT EXISTS `table_search_history` (`keyword` TEXT NOT NULL, `time` INTEGER NOT NULL, " +
                "PRIMARY KEY(`keyword`))",
        )
    }
}
