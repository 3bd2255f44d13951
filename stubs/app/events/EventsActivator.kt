// Stand-in for the Facebook app-events activation (AppEventsLogger.activateApp under the app's
// name app.events.EventsActivator): remembers the activation; sends nothing.
package app.events

import android.app.Application

object EventsActivator {
    @Volatile
    var activatedWith: String? = null
        private set

    @JvmStatic
    fun activate(application: Application, applicationId: String?) {
        activatedWith = applicationId
    }
}
