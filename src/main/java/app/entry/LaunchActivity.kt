/*
 * Serves as the entry screen, and it behaves in one of two ways. When MainActivity or
 * FeedbackMainActivity is already in the activity stack, it reads the "openType" and "openValue"
 * extras, opens at most one target screen and finishes. Otherwise it sets up crash reporting,
 * analytics, Singular, event and install-referrer SDKs, and then waits on the shared
 * MainViewModel. This screen's DownloadConfigViewModel state drives the retry button and loading
 * indicator. MainViewModel.viewModel's userRepository and loadingLiveData decide when the config
 * is fetched and which main screen opens, and the handled field limits that navigation to the
 * first non-null value.
 */
package app.entry

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import app.analytics.AnalyticsProvider
import app.base.BindingConfig
import compat.ActivityStarter
import app.databinding.ActivityMainBinding
import app.crash.CrashReporter
import app.debug.guard.CrashGuard
import app.events.EventsActivator
import app.feedback.MainActivity as FeedbackMainActivity
import app.filter.FilterActivity
import app.filter.FilterExtrasWriter
import app.filter.PlayerActivity
import app.filter.SubjectActivity
import app.filter.TopicBundleWriter
import app.list.SearchActivity
import app.model.ads.MainApplication
import app.model.movie.CheckInActivity
import app.sdk.SdkInitializer
import app.sdk.SdkSettings
import app.startup.ServiceInitializer
import app.request.ConfigState
import app.ui.MainActivity
import app.ui2.BaseBindingDialog
import app.ui2.ClickDispatcher
import app.ui3.ActivityStack
import app.util.FeedbackExtras
import app.util.MainExtras
import app.utils.parseIntOrNull
import app.ext.setThrottledClickListener
import app.viewmodel.DownloadConfigViewModel
import app.viewmodel.EventTracker
import app.viewmodel.InstallReferrerListener
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.apkfuns.logutils.LogUtils
import com.facebook.appevents.d_2
import com.main.R
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

class LaunchActivity : BaseBindingDialog<ActivityMainBinding, DownloadConfigViewModel>(
        R.layout.activity_main,
        DownloadConfigViewModel::class.java,
    ) {

    companion object {
        const val NO_OPEN_TYPE = 0
    }

    /**
     * Stays null until loadingLiveData first delivers a non-null value that leads to navigation.
     * It then holds that value so later emissions skip the navigation block.
     */
    private var handled: Boolean? = null

    /**
     * Hands the base class the shared MainViewModel singleton rather than this screen's
     * DownloadConfigViewModel.
     */
    override fun createBindingConfig(): BindingConfig? {
        return BindingConfig(16, MainViewModel.viewModel)
    }


    override fun init(savedInstanceState: Bundle?) {
        binding?.run {
            // Retry clicks are throttled with an interval of 500 and routed through
            // ClickDispatcher with code 1.
            btnRetry.setThrottledClickListener(500, ClickDispatcher(this@LaunchActivity, 1))
            tvSubtitle.isVisible = "".isNotBlank()
            tvSubtitle.text = ""
        }

        // Each ConfigState maps to one pair of visibilities: Loading shows only the loading
        // layout, Error shows only retry, and Success hides both.
        viewModel.state.observe(this) {
            when (it) {
                is ConfigState.Loading -> {
                    binding?.run {
                        btnRetry.isVisible = false
                        llLoading.isVisible = true
                    }
                }
                is ConfigState.Error -> {
                    binding?.run {
                        btnRetry.isVisible = true
                        llLoading.isVisible = false
                    }
                }
                is ConfigState.Success -> {
                    binding?.run {
                        btnRetry.isVisible = false
                        llLoading.isVisible = false
                    }
                }

            }
        }

        // An existing main screen means the app is already set up, so this path only routes the
        // launch extras and finishes, skipping all SDK setup below.
        if (ActivityStack.containsActivity(MainActivity::class.java) ||
            ActivityStack.containsActivity(FeedbackMainActivity::class.java)) {
            val launchIntent = intent
            LogUtils.i(launchIntent?.extras)
            launchIntent?.extras?.run {
                // openType may arrive as a string or an int, and the string form is tried first.
                // For example, "2" gives 2, while a missing or non-numeric string falls back to
                // the int extra. The default -1 means no routing.
                val openType = getString("openType").parseIntOrNull()
                    ?: getInt("openType", -1)
                if (openType != -1) {
                    // This is tracked before the type switch, so any openType other than -1 is
                    // counted, including 5 and unmatched values.
                    EventTracker.instance.trackFirebaseMessage(this, "open")
                    when (openType) {
                        6 -> {
                            // Every case opens its screen only when loadingLiveData is exactly
                            // false; a null or true value skips navigation but the activity still
                            // finishes.
                            if (MainViewModel.viewModel.loadingLiveData.value == false) {
                                startActivity(Intent(this@LaunchActivity, CheckInActivity::class.java))
                            }
                        }

                        1 -> {
                            // openValue must parse to an int. If it does not, return@run leaves
                            // the extras block with nothing opened, and finish below still runs.
                            val arg = getString("openValue", null)?.parseIntOrNull() ?: return@run
                            if (MainViewModel.viewModel.loadingLiveData.value == false) {
                                PlayerActivity.PlayerLauncher.start(this@LaunchActivity, arg)
                            }
                        }

                        2 -> {
                            val arg = getString("openValue", null)?.parseIntOrNull() ?: return@run
                            if (MainViewModel.viewModel.loadingLiveData.value == false) {
                                val target = Intent(this@LaunchActivity, SubjectActivity::class.java)
                                val bundle = Bundle()
                                TopicBundleWriter(arg).invoke(bundle)
                                target.putExtras(bundle)
                                ActivityStarter.startActivity(this@LaunchActivity, target, null)
                            }
                        }

                        3 -> {
                            // Search takes openValue as a raw string, which may be null.
                            val arg = getString("openValue", null)
                            if (MainViewModel.viewModel.loadingLiveData.value == false) {
                                SearchActivity.Launcher.start(this@LaunchActivity, arg)
                            }
                        }

                        4 -> {
                            if (MainViewModel.viewModel.loadingLiveData.value == false) {
                                val target = Intent(this@LaunchActivity, FilterActivity::class.java)
                                val bundle = Bundle()
                                FilterExtrasWriter(null).invoke(bundle)
                                target.putExtras(bundle)
                                ActivityStarter.startActivity(this@LaunchActivity, target, null)
                            }
                        }

                        // Type 5 is matched but opens nothing.
                        5 -> {

                        }
                    }
                }
            }
            // Runs whether or not a screen was opened, so this entry screen never stays on top of
            // an existing main screen.
            finish()
        } else {
            ServiceInitializer.initialize(MainApplication.instance)
            CrashReporter.getInstance().setCrashlyticsCollectionEnabled(true)
            AnalyticsProvider.getInstance().setAnalyticsCollectionEnabled(true)
            MainViewModel.viewModel.run {
                // Assumes userBeanState already holds a value, since !! throws otherwise. A userId
                // of 0 falls back to the stored deviceId, and neither reporter gets an id when
                // that is blank too.
                val userId = userBeanState.value!!.userId
                if (userId != 0) {
                    CrashReporter.getInstance().setUserId(userId.toString())
                    AnalyticsProvider.getInstance().setUserId(userId.toString())
                } else {
                    val deviceId = UserPreferences.instance.deviceId
                    if (!deviceId.isBlank()) {
                        CrashReporter.getInstance().setUserId(deviceId)
                        AnalyticsProvider.getInstance().setUserId(deviceId)
                    }
                }
            }
            val singularApplication = MainApplication.instance
            // Uses the same fallback as above, but a blank deviceId is passed to Singular
            // unchanged; for example, userId 42 gives "42".
            val customUserId = MainViewModel.viewModel.userBeanState.value!!.userId.let {
                if (it != 0) it.toString() else UserPreferences.instance.deviceId
            }
            Singular.init(singularApplication, SingularConfig("sqzvMcoE/eM//M7XPgAH/3UhHx2kDB+uW/kCQO7Vn/N2WGfJg0SjbTKiIIo5Jc178K1jxrjYSwcMtBL3NA0+nkViknitlBqI7+OzSFGNOZ6JXppI31ALb/ymqj/0U7b7qy6C9/ARvpSIRByV/d3xtl4WYF+/rTNis918jVg8K60=","Fscz2CawyRKnkZjNJimIxjF4tOVvu6IGbL7ci10lzMcoEVOeAbi5JarLEEvmUDXjIMErr2Zgs9WboYk5ieBwxY0O9UB9ebnvq99Rcm3yEaju9T36o4TOUzNUJoJNwhGIe856wcB3iL5PK4Wk5IX05uBY/+Pj4f/gffNTm06sbXM=")
                .withOAIDCollection()
                .withLimitDataSharing(false)
                .withCustomUserId(customUserId))
            Singular.trackingOptIn()

            MainApplication.instance.run {
                // The block runs only while CrashGuard has nothing recorded for SdkSettings. Any
                // throwable is reported under that same key, which is the key that gates this
                // block.
                if (!CrashGuard.isReported(SdkSettings::class.java)) {
                    try {
                        val setting = SdkSettings.autoLogSetting
                        // Marks the auto-log setting enabled and stamps it with the current time
                        // before it is stored or picked up by initialization.
                        setting.value = true
                        setting.lastTimestamp = System.currentTimeMillis()
                        // Settings are written directly once loaded, otherwise loading picks them up
                        if (SdkSettings.initialized.get()) {
                            SdkSettings.writeSetting(setting)
                        } else {
                            SdkSettings.initialize()
                        }
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(SdkSettings::class.java, e)
                    }
                }
            }

            // The cast requires SdkInitializer's context to be the Application instance.
            val application = SdkInitializer.getContext() as Application
            EventsActivator.activate(application, SdkInitializer.getKey())
            // The id uses the same userId/deviceId fallback. When d_2.e is false, the warning is
            // logged and d_2.a() runs first. If n_2.b() is still null after n_2.a_2.d(),
            // checkNotNull throws IllegalStateException before b_2 is executed.
            MainViewModel.viewModel.also { viewModel ->
                val id = viewModel.userBeanState.value!!.userId.let {
                    if (it != 0) it.toString() else UserPreferences.instance.deviceId
                }
                if (!d_2.e) {
                    Log.w(d_2.b, "initStore should have been called before calling setUserID")
                    d_2.a()
                }
                if (com.facebook.appevents.n_2.b() == null) {
                    com.facebook.appevents.n_2.a_2.d()
                }
                val executor = checkNotNull(com.facebook.appevents.n_2.b())
                executor.execute(com.facebook.appevents.b_2(id, 0))
            }

            MainApplication.instance.apply {
                // The listener receives the client itself, and the connection result is handled
                // there.
                val referrerClient = InstallReferrerClient.newBuilder(this).build()
                referrerClient.startConnection(InstallReferrerListener(referrerClient))
            }

            // Only a stored, non-blank gaid triggers these calls, so "start_app" is not logged
            // without one.
            UserPreferences.instance.gaid.takeIf {
                it.isNotBlank()
            }?.let {
                EventTracker.instance.logEvent("start_app", null, null)
                CrashReporter.getInstance().setCustomKey("gaid", it)
            }

            MainViewModel.viewModel.run {
                // userRepository emissions matter only while loadingLiveData is still null. A true
                // emission starts this screen's config load, and any other value shows retry
                // instead.
                userRepository.observe(this@LaunchActivity) {
                    if (loadingLiveData.value == null) {
                        if (it == true) {
                            viewModel.getInitConfig()
                        }else {
                            binding?.run {
                                btnRetry.isVisible = true
                                llLoading.isVisible = false
                            }
                        }
                    }
                }
            }

            // Receives each loadingLiveData value. True opens FeedbackMainActivity and false opens
            // MainActivity, but only on the first non-null value, while handled is unset.
            MainViewModel.viewModel.loadingLiveData.observe(this) {
                if (handled == null && it != null) {
                    if (it) {
                        val target = Intent(this@LaunchActivity, FeedbackMainActivity::class.java)
                        val bundle = Bundle()
                        FeedbackExtras(this@LaunchActivity).invoke(bundle)
                        target.putExtras(bundle)
                        startActivity(target)
                    }else {
                        UserPreferences.instance.takeIf {
                            // return@observe skips both the handled assignment and finish, so the
                            // activity stays open and the same check repeats on the next emission.
                            it.cachedConfig == null && !(viewModel.fetched)
                        }?.run {
                            // Nothing cached yet: request the config and wait for the next value
                            viewModel.requestConfig()
                            return@observe
                        }
                        // The launch count grows only on the MainActivity path, not when
                        // FeedbackMainActivity opens.
                        UserPreferences.instance.startAppCount++
                        val target = Intent(this@LaunchActivity, MainActivity::class.java)
                        val bundle = Bundle()
                        MainExtras(this@LaunchActivity).invoke(bundle)
                        target.putExtras(bundle)
                        startActivity(target)
                    }
                    handled = it
                    binding?.run {
                        btnRetry.isVisible = false
                        llLoading.isVisible = false
                    }
                }
                // Finish runs after every delivered value except when the config request above
                // returned early.
                finish()
            }
        }
    }
}
