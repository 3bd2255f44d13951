package app.model

/**
 * A key/value setting of a given [type], as the server keeps user settings (the check-in reminder
 * topic and time), the app config switches and the version info.
 */
data class ReminderItem(
    var key: String = "",
    var type: String = "",
    var value: String? = null,
) {
    companion object {
        /** Maps each entry's key to its value; entries that are not settings are skipped. */
        @JvmStatic
        fun toMap(list: List<*>?): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            list?.forEach { if (it is ReminderItem) map[it.key] = it.value ?: "" }
            return map
        }

        /** [toMap] under the names other callers use. */
        @JvmStatic
        fun toKeyValueMap(list: List<*>?): Map<String, String> = toMap(list)

        @JvmStatic
        fun listToMap(list: List<*>?): Map<String, String> = toMap(list)

        @JvmStatic
        fun parse(list: List<*>?): Map<String, String> = toMap(list)
    }
}
