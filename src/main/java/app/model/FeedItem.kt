package app.model

/**
 * An entry of a feedback conversation or of the quick-feedback choices: its [tags] hold the
 * option names with their ids, in the same order.
 */
data class FeedItem(
    var id: Int = 0,
    var tags: Tags = Tags(),
    /** As a feedback thread's message: 1 from the staff, 0 from the user. */
    var type: Int = 0,
    /** The message's text, and the url of its picture or video (at most one is set). */
    var content: String? = null,
    var imgUrl: String? = null,
    var videoUrl: String? = null,
    /** When the message was sent, in epoch milliseconds. */
    var time: Long = 0,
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
