// Stand-in for the Facebook SDK's initializer (FacebookSdk under the app's name app.sdk.SdkInitializer):
// the app's context and ids, read from the app's own resources; it reaches no Facebook server.
package app.sdk

import android.content.Context
import app.model.ads.MainApplication
import com.fenvatra.R

object SdkInitializer {
    @JvmStatic
    fun isEnabled(): Boolean = true

    @JvmStatic
    fun getApplicationContext(): Context = MainApplication.instance

    @JvmStatic
    fun getContext(): Context = MainApplication.instance

    @JvmStatic
    fun getApplicationId(): String = MainApplication.instance.getString(R.string.facebook_app_id)

    /** The client token that the app events are keyed by. */
    @JvmStatic
    fun getKey(): String = MainApplication.instance.getString(R.string.facebook_client_token)

    @JvmStatic
    fun isEventUsageLimited(context: Context): Boolean = false
}
