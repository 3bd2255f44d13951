package compat

import android.os.LocaleList

/** The empty locale list, as the language binding reads it. */
object LocaleCompat {
    @JvmField
    val EMPTY: LocaleList = LocaleList.getEmptyLocaleList()
}
