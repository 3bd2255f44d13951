package app.viewmodel

/** This localized template filled with [os], as [LocaleUtils.format2] does it. */
fun String.format2(vararg os: Any): String = LocaleUtils.format2(this, *os)
