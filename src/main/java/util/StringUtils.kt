package util

/** Null-safe string checks used by the video source parsers. */
object StringUtils {
    /** True for null or "". */
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    /** True for null, "" or only whitespace. */
    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s == null || s.isBlank()
}
