/*
 * Answers platform-version questions: the final SDK level is checked first, with a fallback that
 * compares the preview codename. On first access the object's init reads several SDK extension
 * versions, but only on R or later, where SdkExtensions exists.
 */
package compat

import android.os.Build
import android.os.ext.SdkExtensions

object SdkVersions {
    val baseVersion: Int = 0

    init {
        // Queries the extension versions; the results are not kept
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.getExtensionVersion(1000000)
        }
    }

    object ExtensionHelper {
        /**
         * Thin wrapper over SdkExtensions.getExtensionVersion; every call in init is guarded by an
         * R-or-later check.
         */
        fun getExtensionVersion(sdk: Int): Int {
            return SdkExtensions.getExtensionVersion(sdk)
        }
    }

    /**
     * Release builds report codename "REL" and always give false; otherwise it compares uppercased
     * strings lexically, e.g. codename "Tiramisu" against "S" is true because "TIRAMISU" sorts
     * after "S".
     */
    fun isPreviewAtLeast(version: String, codename: String): Boolean {
        return if ("REL" == codename) {
            false
        } else {
            codename.uppercase().compareTo(version.uppercase()) >= 0
        }
    }

    /**
     * True on S or later, or on an R build whose preview codename sorts at or after "S".
     */
    fun isAtLeastS(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isPreviewAtLeast(
            "S",
            Build.VERSION.CODENAME
        ))
    }

    /**
     * True on Tiramisu or later, or on an S_V2 build whose preview codename sorts at or after
     * "Tiramisu".
     */
    fun isAtLeastTiramisu(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && isPreviewAtLeast(
            "Tiramisu",
            Build.VERSION.CODENAME
        )))
    }

}
