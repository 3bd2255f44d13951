package bean

/** The seasons of a series, in order; each gives its [Season.season] number. */
data class SeasonListBean(
    var seasons: List<Season>? = null,
) {
    data class Season(
        var season: Int = 0,
        var id: Long = 0,
        var name: String? = null,
    )
}
