package app.model.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ui3.ActivityStack
import app.ui2.initDeviceId
import base.ActivityLifecycleAdapter
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The application. It is the process-wide context (MainApplication.instance) and the owner of the
 * app-wide view models: MainViewModel keeps one ViewModelProvider on it in viewModelProvider.
 * It keeps ActivityStack: the open activities (LaunchActivity asks it whether a main screen is
 * already open) and the one resumed last (the screens that show a dialog or an ad over it).
 */
open class MainApplication : Application(), ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore = ViewModelStore()

    var viewModelProvider: ViewModelProvider? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Nothing is open yet (a test run creates a new application in the same JVM).
        ActivityStack.activities.clear()
        ActivityStack.currentActivity = null
        registerActivityLifecycleCallbacks(ActivityStackKeeper)
        // The device id that requests send and the splash reads (stored once, then reused).
        MainScope().launch { initDeviceId() }
        startRouter()
    }

    /**
     * ARouter opens the routed screens (/main/LPlayerActivity, ...). No build plugin registers the
     * generated route groups in this build and the dex scan finds none on the JVM, so the groups
     * (with ARouter's own, which holds its interceptor service) are added before init.
     */
    private fun startRouter() {
        LogisticsCenter.addRouteGroupDynamic("arouter", com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`())
        LogisticsCenter.addRouteGroupDynamic("main", com.alibaba.android.arouter.routes.`ARouter$$Group$$main`())
        LogisticsCenter.addRouteGroupDynamic("b", com.alibaba.android.arouter.routes.`ARouter$$Group$$b`())
        LogisticsCenter.addRouteGroupDynamic("common", com.alibaba.android.arouter.routes.`ARouter$$Group$$common`())
        // A router that fails to start leaves the routed screens closed, not the app.
        runCatching { ARouter.init(this) }.onFailure { com.apkfuns.logutils.LogUtils.e(it) }
    }

    /** Records each activity in ActivityStack while it exists, and the one resumed last. */
    private object ActivityStackKeeper : ActivityLifecycleAdapter {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityStack.activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            ActivityStack.currentActivity = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            ActivityStack.activities.remove(activity)
            if (ActivityStack.currentActivity?.get() === activity) ActivityStack.currentActivity = null
        }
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
