package com.common.database

import androidx.room.Room
import androidx.room.RoomDatabase
import app.model.ads.MainApplication
import app.storage.MovieDao
import app.storage.SourceDao

/**
 * The app's database: played and collected videos (table_movies, [movieDao]), downloads
 * (table_downloads, [sourceDao], also reached as [downloadDao]) and the search history
 * (table_search_history, [searchHistoryDao]). Room builds it from [AppDatabase_Impl], written by
 * hand in the shape of Room's generated code.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun movieDao(): MovieDao

    abstract fun sourceDao(): SourceDao

    /** The download rows; the same DAO as [sourceDao]. */
    fun downloadDao(): SourceDao = sourceDao()

    abstract fun searchHistoryDao(): SearchHistoryDao

    /** The played videos, last played first (the history screen). */
    fun playRecords() = movieDao().observeAllPlayed()

    /** The collected videos, last collected first. */
    fun collections() = movieDao().observeMovies()

    companion object {
        const val NAME = "app_database"

        /**
         * The one database of the process, opened on first use. Its callers write small rows on the
         * main thread (the search screen keeps each keyword, its history panel clears them), so
         * main-thread queries are allowed.
         */
        @JvmStatic
        val instance: AppDatabase by lazy {
            Room.databaseBuilder(MainApplication.instance, AppDatabase::class.java, NAME).allowMainThreadQueries().build()
        }

        fun sourceDao(): SourceDao = instance.sourceDao()

        fun downloadDao(): SourceDao = instance.sourceDao()

        fun searchHistoryDao(): SearchHistoryDao = instance.searchHistoryDao()

        /** The played and collected videos. */
        fun dao(): MovieDao = instance.movieDao()

        /** The database itself; the same as [instance]. */
        fun database(): AppDatabase = instance
    }
}
