package compat

import android.content.res.Configuration
import android.os.LocaleList

/**
 * The locale list of a configuration, as the language binding reads the system's (API 24 and
 * later, where LocaleList exists).
 */
object ConfigCompat {
    @JvmStatic
    fun getLocales(configuration: Configuration): LocaleList = configuration.locales
}
