package app.model

/**
 * The text part of a feedback list entry ([BadgeItem.info]). The face-B rows read [text], the
 * face-A card [name].
 */
data class BadgeInfo(
    @JvmField var text: String? = null,
    @JvmField var name: String? = null,
)
