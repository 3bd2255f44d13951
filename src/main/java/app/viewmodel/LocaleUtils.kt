package app.viewmodel

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.apkfuns.logutils.LogUtils
import java.util.Locale

object LocaleUtils {
    @JvmStatic
    fun format2(format: String, vararg os: Any): String {
        return try {
            String.format(
                format,
                *os)
        } catch (t: Throwable) {
            LogUtils.w(t)
            // Any format mismatch returns the fixed "Text" instead of throwing.
            return "Text"
        }
    }

    /** [format2] under the name the family dialogs use. */
    fun format(format: String, vararg os: Any): String = format2(format, *os)

    fun localeTag(locale: Locale): String {
        // Locale("en", "US") gives "en_US"; an empty country gives "en_".
        return locale.language + "_" + locale.country
    }

    /** [localeTag] in the static form the language binding calls, the object passed first. */
    @JvmStatic
    fun toLanguageCode(utils: LocaleUtils, locale: Locale): String = utils.localeTag(locale)

    fun currentLocale(): String? {
        val resources = Resources.getSystem()
        // Returns null when the system locale list has no first entry.
        return ConfigurationCompat.getLocales(resources.configuration)[0]?.let { localeTag(it) }
    }
}
