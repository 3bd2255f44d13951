package device

import android.annotation.SuppressLint
import android.provider.Settings
import app.model.ads.MainApplication

/**
 * The device's Android id, sent with every event.
 */
object AndroidIdHelper {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String =
        Settings.Secure.getString(MainApplication.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
