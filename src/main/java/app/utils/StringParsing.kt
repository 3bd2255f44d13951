package app.utils

/** The text as an Int, or null when it is null or not a whole number. */
fun String?.parseIntOrNull(): Int? = this?.trim()?.toIntOrNull()
