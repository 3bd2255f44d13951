/*
 * Copies install referrer details into UserPreferences, mirrors them into EventTracker, and then
 * logs an install_referrer event.
 */
package app.viewmodel

import app.net.repository.ReferrerStore
import com.android.installreferrer.api.ReferrerDetails
import com.apkfuns.logutils.LogUtils
import java.net.URLEncoder

object InstallReferrerSaver {
    fun saveInstallReferrer(returnDetails: ReferrerDetails?) {
        if (returnDetails == null) {
            return
        }
        val referrer = returnDetails.installReferrer
        // Only a non-blank referrer overwrites the stored values and sets installAwarded to 1. A
        // blank one still reaches the tracker step below, which then uses whatever UserPreferences
        // already held.
        if (!referrer.isNullOrBlank()) {
            UserPreferences.installReferrer = referrer
            UserPreferences.installVersion = returnDetails.installVersion ?: ""
            UserPreferences.installTime = returnDetails.installBeginTimestampServerSeconds
            UserPreferences.installClickTime = returnDetails.referrerClickTimestampServerSeconds
            UserPreferences.installAwarded = 1
            LogUtils.i("getInstallReferrer:%s", referrer)
            // The stored copy is URL-encoded as UTF-8, so a referrer of a=b&c=d becomes
            // a%3Db%26c%3Dd.
            ReferrerStore.encodedReferrer = URLEncoder.encode(referrer,
                    "UTF-8")
        }
        val eventTracker = EventTracker
        EventTracker.installReferrer = UserPreferences.installReferrer
        EventTracker.installVersion = UserPreferences.installVersion
        EventTracker.installTime = UserPreferences.installTime
        EventTracker.installClickTime = UserPreferences.installClickTime
        eventTracker.logEvent("install_referrer", null, null)
    }
}
