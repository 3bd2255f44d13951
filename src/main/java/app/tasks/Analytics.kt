package app.tasks

/**
 * One subtitle line of the playing media, as the subtitle dialog's line list (widget.CustomToolbar)
 * holds it: shown from [time] (ms of the media) on. Lines order by time.
 */
class Analytics(@JvmField val time: Long, @JvmField val text: String) : Comparable<Analytics> {
    override fun compareTo(other: Analytics): Int = time.compareTo(other.time)

    override fun toString(): String = text
}
