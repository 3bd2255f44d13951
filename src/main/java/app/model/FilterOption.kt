package app.model

/** A region of the filter screen, from the init config's country list: its [code] and [name]. */
data class FilterOption(
    var code: String = "",
    var name: String? = null,
)
