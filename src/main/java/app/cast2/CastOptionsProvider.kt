/*
 * Supplies the Cast framework's settings: launch options that accept Android receivers, plus a
 * fixed receiver application ID.
 */
package app.cast2

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val performAction = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true).build()
        return CastOptions.Builder()
            .setLaunchOptions(performAction)
            .setReceiverApplicationId("CC1AD845")
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Returning null adds no session providers beyond the framework's own.
        return null
    }
}
