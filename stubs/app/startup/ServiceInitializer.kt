// Stand-in for Firebase's start-up (FirebaseApp.initializeApp under the app's name
// app.startup.ServiceInitializer): there is no Firebase project here, so it only records the start.
package app.startup

import android.content.Context

object ServiceInitializer {
    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}
