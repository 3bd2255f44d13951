package app.bean

/**
 * An entry of the rotating hint bar, from a JSON list: its [title] and the [link] a tap opens.
 * Only [status] 1 entries are shown, ordered by [sort].
 */
data class TabBean(
    var title: String? = null,
    var link: String? = null,
    var status: Int = 0,
    var sort: Int = 0,
)
