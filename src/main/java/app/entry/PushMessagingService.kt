/*
 * Receives Firebase Cloud Messaging callbacks and turns them into app actions. Every raw push
 * intent is logged, tracked as "receive", then sent by its msg_type extra to one of three actions:
 * show a notification, switch the API base URL and rebuild AppServices.service, or refresh the
 * user info. Separately, onMessageReceived shows notification-payload messages as a system
 * notification when MainViewModel's feedback flag is true, copying the data payload into the
 * launch intent. Token refreshes go to Singular, PushTopicManager's LiveData and an upload. Shared
 * state lives in the MainViewModel.viewModel, UserPreferences and AppServices singletons.
 */
package app.entry

import android.app.PendingIntent
import android.content.Intent
import app.util.LiveDataUtils
import app.utils.parseIntOrNull
import app.model.ads.MainApplication
import app.net.repository.AppServices
import app.util2.NotificationHelper
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.PushTopicManager
import app.viewmodel.UserPreferences
import com.apkfuns.logutils.LogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.SendException
import com.singular.sdk.Singular

/**
 * Description: PushMessagingService
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        LogUtils.i("intent extras = ${intent.extras}")

        intent.extras?.let {
            EventTracker.instance.trackFirebaseMessage(it, "receive")

            // msg_type may arrive as a string or an int, so the string form is parsed first. When
            // that gives null, getInt is tried with a default of -1, which matches no branch. For
            // example, "201" becomes 201, and a missing key becomes -1 and is ignored.
            val type = it.getString("msg_type").parseIntOrNull() ?: it.getInt("msg_type", -1)
            when (type) {
                201 -> {
                    val noticeM2 = it.getString("title")
                    val noticeM3 = it.getString("content")
                    // The notification is shown only to a logged-in user whose noticeTodayFlag is
                    // false or unset; a null value counts as not yet shown.
                    if (MainViewModel.viewModel.isLogin2() && MainViewModel.viewModel.noticeTodayFlag.value != true) {
                        NotificationHelper.showNotification(
                            noticeM2,
                            noticeM3,
                            null,
                            PendingIntent.getActivity(
                                MainApplication.instance,
                                NotificationHelper.notificationId,
                                Intent(MainApplication.instance, LaunchActivity::class.java).also { intent ->
                                    intent.putExtra("msg_type", 201)
                                    // Tapping the notification opens LaunchActivity carrying
                                    // msg_type 201 and openType 6. The request code comes from
                                    // NotificationHelper.notificationId.
                                    intent.putExtra("openType", 6)
                                },
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                    }
                }
                200 -> {
                    // Only a url starting with "http" is kept. A missing or other url stores null,
                    // which clears the saved API URL.
                    val apiUrl = it.getString("url")?.takeIf { u -> u.startsWith("http") }
                    UserPreferences.instance.apiUrl = apiUrl
                    // The service instance is replaced right after the new URL is stored.
                    AppServices.service = AppServices.createService()
                }
                // msg_type 1 only refreshes user info; any other value does nothing here.
                1 -> MainViewModel.viewModel.refreshUserInfo(null)
            }
        }
    }

    override fun onDeletedMessages() {
        LogUtils.i("onDeletedMessages")
        // Dropped messages are tracked with no bundle under the "remove" action.
        EventTracker.instance.trackFirebaseMessage(null, "remove")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        val data = message.data
        LogUtils.i("message notification = $notification\nmessage data = $data")

        // Nothing is shown unless feedbackLiveData is exactly true, and data-only messages without
        // a notification part are skipped.
        if (MainViewModel.viewModel.feedbackLiveData.value == true) {
            message.notification?.let {
                NotificationHelper.showNotification(
                    title = it.title,
                    content = it.body,
                    imageUrl = it.imageUrl?.toString(),
                    contentIntent = PendingIntent.getActivity(
                        MainApplication.instance,
                        NotificationHelper.notificationId,
                        Intent(MainApplication.instance, LaunchActivity::class.java).apply {
                            // Every data pair is copied as a string extra, so LaunchActivity
                            // receives the same keys the sender put in the data payload.
                            data.forEach { (key, value) -> putExtra(key, value) }
                        },
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }
    }

    override fun onMessageSent(msgId: String) {
        LogUtils.i("onMessageSent msgId = $msgId")
    }

    override fun onNewToken(token: String) {
        // The token is passed to Singular and published to topicLiveData before uploadPushToken
        // runs.
        Singular.setFCMDeviceToken(token)
        LiveDataUtils.setValue(PushTopicManager.topicLiveData, token)
        PushTopicManager.uploadPushToken()
        LogUtils.i("onNewToken token = $token")
    }

    override fun onSendError(msgId: String, e: SendException) {
        LogUtils.i("onSendError\nmsgId = $msgId\nexception = $e")
    }
}
