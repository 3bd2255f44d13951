package app.viewmodel

import android.annotation.SuppressLint
import android.provider.Settings
import app.model.ads.MainApplication
import java.util.UUID

/**
 * Where the device id comes from: the one already stored, else the system's ANDROID_ID, else a new
 * random id. Called off the main thread (initDeviceId), which then stores what it returns.
 */
object DeviceIdSource {
    @SuppressLint("HardwareIds")
    fun load(): String {
        UserPreferences.deviceId.takeIf { it.isNotBlank() }?.let { return it }
        val androidId = try {
            Settings.Secure.getString(MainApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) {
            null
        }
        return androidId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString().replace("-", "")
    }
}
