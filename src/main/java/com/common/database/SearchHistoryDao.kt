package com.common.database

import kotlinx.coroutines.flow.Flow

/**
 * The search history: one row per keyword, the latest search time kept.
 */
interface SearchHistoryDao {
    /** Adds the keyword, or moves it to the top with its new time. */
    fun insert(history: SearchHistory)

    fun clear()

    /** Every keyword, newest first; emits again on each change. */
    fun getAll(): Flow<List<SearchHistory>>
}
