package app.model

/**
 * An entry of a feedback conversation or of the quick-feedback choices: its [tags] hold the
 * option names with their ids, in the same order.
 */
data class FeedItem(
    var id: Int = 0,
    var tags: Tags = Tags(),
) {
    /** The option names and their ids; a tap sends the first one of either. */
    data class Tags(
        var names: List<String>? = null,
        var ids: List<String>? = null,
    ) {
        /** The names and ids as the face-B filter clicks call them. */
        val secondaryValues: List<String>? get() = names
        val primaryValues: List<String>? get() = ids
    }

    /** [tags] as the face-B filter clicks call them. */
    val collection: Tags get() = tags
}
