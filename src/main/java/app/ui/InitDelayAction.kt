/*
 * Runs the main screen's deferred startup work in one suspend pass, with short pauses before and
 * after the first batch of steps. It configures ad tracking and the ad key fetch, then observes
 * the user repository to start several view-model loads whenever the user loads successfully. It
 * routes a launch intent's "openType" extras to filter, search, subject, player or check-in
 * screens. It then registers cast and error listeners, creates a high-importance notification
 * channel, updates push topics and hands off to InitDelayRoutine.
 */
package app.ui

import android.app.Notification
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.ads.AdKeyFetchCoroutine
import app.ads.AdUtil
import app.cast.CastManager
import app.coroutine.CoroutineLauncher
import feedback2.FeedbackActivity
import feedback2.FeedbackMsgActivity
import app.filter.DetailLauncher
import app.filter.FilterActivity
import app.filter.FilterExtrasWriter
import app.filter.SubjectActivity
import app.filter.TopicBundleWriter
import app.list.SearchActivity
import app.model.ads.MainApplication
import app.model.movie.CheckInActivity
import app.adapter.TrailerViewModel2
import app.util.EmailValidator
import app.util2.NotificationHelper
import app.viewmodel.ConfigRequestBlock
import app.viewmodel.DialogFetchRoutine
import app.viewmodel.ErrorNotifier
import app.viewmodel.EventTracker
import app.dialog.FeedbackActions
import app.viewmodel.InitDelayRoutine
import app.viewmodel.MainViewModel
import app.viewmodel.PushTopicManager
import app.viewmodel.RequestIoSetup
import app.viewmodel.SearchHotsContinuation
import app.viewmodel.UserPreferences
import app.viewmodel.ConfigState
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds only the hosting MainActivity, whose intent, lifecycle and view models every step of run()
 * uses.
 */
class InitDelayAction(private val activity: MainActivity) {

    /**
     * Must be called from a coroutine, because the two delays suspend the caller for about 1.5
     * seconds in total before the last steps run.
     */
    suspend fun run() {
        delay(500)
        val mainViewModel = MainViewModel.viewModel

        // The detail screen is recorded for AdUtil, and the two feedback screens go into its
        // interstitial exclusion list.
        val activityClass = DetailLauncher::class.java.name
        val ignoreActivities = listOf(
            FeedbackActivity::class.java.name,
            FeedbackMsgActivity::class.java.name,
        )
        val localPlayer =
            activity.intent?.getStringExtra("localPlayer") ?: ""

        AdUtil.apply {
            detailActivityName = activityClass
            interstitialExcludedActivities = ignoreActivities
            fallbackActivityName = localPlayer
            // Unregistering before registering keeps a single copy of the lifecycle callbacks on
            // the application, even if run() executes more than once.
            MainApplication.instance.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
            MainApplication.instance.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        }

        AdUtil.apply {
            val url = ""
            if (url.isBlank()) {
                // Cancelling any earlier auto-refresh job first leaves at most one
                // AdKeyFetchCoroutine running.
                autoRefreshJob?.cancel()
                autoRefreshJob = scope.launch(Dispatchers.Main, block = AdKeyFetchCoroutine())
            } else {
                AdUtil.apply {
                    sdkKey = ""
                    nativeAdUnitId = ""
                    bannerAdUnitId = ""
                    interstitialAdUnitId = ""
                    rewardedAdUnitId = ""
                    mrecAdUnitId = ""
                }
                AdUtil.initSdk()
            }
        }

        // Tied to the activity's lifecycle, so it stops when the activity is destroyed; every load
        // below runs only when the emitted value is true.
        mainViewModel.userRepository.observe(activity) { success ->
            if (success) {
                mainViewModel.loadReminders(null, false)
                if (mainViewModel.vipRequest.isExpired(-1)) {
                    // The vip request is put into Loading before the launch, and that launch
                    // happens only when isExpired(-1) returns true.
                    mainViewModel.vipRequest = app.request.ConfigState.Loading(0)
                    CoroutineLauncher.launch(
                        mainViewModel,
                        SearchHotsContinuation(),
                        ConfigRequestBlock(mainViewModel)
                    )
                }
                if (mainViewModel.startupMode == 0) {
                    CoroutineLauncher.launch(
                        mainViewModel,
                        DialogFetchRoutine(1),
                        RequestIoSetup(mainViewModel)
                    )
                }
                mainViewModel.loadNotice()
                mainViewModel.loadGenresIfEmpty()
                mainViewModel.loadCountriesIfEmpty()
                // User info is refreshed only when userInfoRequest.isExpired(60_000) returns true,
                // and is otherwise left as cached.
                if (mainViewModel.userInfoRequest.isExpired(
                        60_000
                    )
                ) {
                    mainViewModel.refreshUserInfo(null)
                }
                mainViewModel.loadFeedbackMessages(false)
                mainViewModel.refreshVideoReminderCount(false)
            }
            if (success) {
                FeedbackActions.PurchaseRequest.start(activity, false, false)
            }
        }
        val launchIntent = activity.intent
        LogUtils.i(launchIntent?.extras)
        launchIntent?.let { intent ->
            val extras = intent.extras
            if (extras == null) return@let
            // The string form of "openType" is tried first, with the int form as fallback. A
            // payload with openType "3" parses to 3 and opens search, and -1 means neither form
            // was present.
            val openType =
                EmailValidator.parseInt(extras.getString("openType"))
                    ?: extras.getInt("openType", -1)
            // Any openType other than -1 is tracked as an "open" event, but values outside 1, 2,
            // 3, 4 and 6 open nothing.
            if (openType != -1) {
                EventTracker.instance.trackFirebaseMessage(extras, "open")
                when (openType) {
                    4 -> {
                        val writer = FilterExtrasWriter(null)
                        val filterIntent = Intent(activity, FilterActivity::class.java)
                        val bundle = Bundle()
                        writer.invoke(bundle)
                        filterIntent.putExtras(bundle)
                        ContextCompat.startActivity(activity, filterIntent, null)
                    }

                    3 -> {
                        val keyWord = extras.getString("openValue", null)
                        SearchActivity.start(activity, keyWord)
                    }

                    2 -> {
                        // For example, openValue "15" yields a TopicBundleWriter(15) bundle for
                        // SubjectActivity. A missing or unparseable openValue starts nothing.
                        extras.getString("openValue", null)
                            ?.let { EmailValidator.parseInt(it) }
                            ?.let {
                                val writer = TopicBundleWriter(it.toInt())
                                val subjectIntent = Intent(activity, SubjectActivity::class.java)
                                val bundle = Bundle()
                                writer.invoke(bundle)
                                subjectIntent.putExtras(bundle)
                                ContextCompat.startActivity(activity, subjectIntent, null)
                            }
                    }

                    1 -> {
                        // Uses the same parse chain as the topic case, here opening the player for
                        // the parsed id.
                        extras.getString("openValue", null)
                            ?.let { EmailValidator.parseInt(it) }
                            ?.let {
                                DetailLauncher.PlayerLauncher.start(activity, it.toInt())
                            }
                    }

                    6 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                CheckInActivity::class.java
                            )
                        )
                    }
                }
            }
        }
        delay(1000)
        activity.getViewModel(TrailerViewModel2::class.java)
        CastManager.apply {
            // A null sessionManager skips the listener registration without error.
            sessionManager?.addSessionManagerListener(
                sessionListener,
                CastSession::class.java
            )
        }
        // Register the notifier only once
        if (!ErrorNotifier.getSource().hasListeners() && !ErrorNotifier.isListening) {
            // The flag is set before the listener is added, so a second pass through run() fails
            // the guard even while the source already has the listener.
            ErrorNotifier.isListening = true
            ErrorNotifier.getSource().addListener(ErrorNotifier)
        }
        NotificationHelper.hasNotificationPermission(activity)
        val strValue = "100"
        val str = "Default"
        val notificationManager =
            NotificationHelper.notificationManager
        val mSound =
            Settings.System.DEFAULT_NOTIFICATION_URI
        val mAudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        // Channel id "100" is shown as "Default" with high importance, badge, default sound,
        // lights and vibration. Creating an existing channel id again does not reset settings the
        // user changed.
        val mChannel = NotificationChannelCompat.Builder(
            strValue,
            NotificationManagerCompat.IMPORTANCE_HIGH
        )
            .setName(str)
            .setShowBadge(true)
            .setSound(mSound, mAudioAttributes)
            .setLightsEnabled(true)
            .setLightColor(0)
            .setVibrationEnabled(true)
            .build()
        notificationManager.createNotificationChannel(mChannel)
        PushTopicManager.updateTopics(false)
        try {
            // The device id is concatenated with the current millisecond time, so each run formats
            // a different key into ConfigState.url.
            val keyId =
                (UserPreferences.deviceId + System.currentTimeMillis())
            ConfigState.url = EmailValidator.format(keyId)
            val dialogRequest = ConfigState.store
            mainViewModel.feedbackLiveData.value = dialogRequest
            // GlobalScope is not tied to the activity, so InitDelayRoutine keeps running after the
            // activity is gone.
            GlobalScope.launch { InitDelayRoutine().run() }
        } catch (ignored: Exception) {
        }
    }
}
