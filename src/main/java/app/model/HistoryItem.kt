package app.model

/** An entry of the search history: the [keyword] searched. */
data class HistoryItem(
    var keyword: String = "",
)
