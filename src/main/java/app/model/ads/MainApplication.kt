package app.model.ads

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The application. It is the process-wide context (MainApplication.instance) and the owner of the
 * app-wide view models: MainViewModel keeps one ViewModelProvider on it in viewModelProvider.
 */
class MainApplication : Application(), ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore = ViewModelStore()

    var viewModelProvider: ViewModelProvider? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Set when the application is created, before any activity.
         */
        @JvmStatic
        lateinit var instance: MainApplication
            private set
    }
}
