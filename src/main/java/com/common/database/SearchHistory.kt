package com.common.database

/** A row of the search history table: the [keyword] searched and when ([time], epoch millis). */
data class SearchHistory(
    var keyword: String = "",
    var time: Long = 0L,
)
