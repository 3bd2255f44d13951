// Stand-in for the Facebook SDK's user settings (auto-logged app events) under the app's name
// app.sdk.SdkSettings: the settings are kept in memory; nothing is sent.
package app.sdk

import java.util.concurrent.atomic.AtomicBoolean

object SdkSettings {

    class Setting(val key: String, var value: Boolean, var lastTimestamp: Long = 0L)

    @JvmField
    val autoLogSetting = Setting("auto_log_app_events_enabled", false)

    @JvmField
    val initialized = AtomicBoolean(false)

    private val written = mutableMapOf<String, Setting>()

    @JvmStatic
    fun writeSetting(setting: Setting) {
        written[setting.key] = setting
    }

    @JvmStatic
    fun initialize() {
        if (initialized.compareAndSet(false, true)) writeSetting(autoLogSetting)
    }
}
