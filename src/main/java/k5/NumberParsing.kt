package k5

/**
 * The whole number a string holds (blanks around it ignored), or null for a null, empty or
 * non-numeric string.
 */
fun parseIntOrNull(value: String?): Int? = value?.trim()?.toIntOrNull()

/**
 * As [parseIntOrNull], with 0 for a string that holds no number.
 */
fun parseIntOrZero(value: String?): Int = parseIntOrNull(value) ?: 0
