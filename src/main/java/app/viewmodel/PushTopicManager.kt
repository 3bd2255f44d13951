/*
 * Manages Firebase Cloud Messaging topic subscriptions and uploads the push token. Subscribe and
 * unsubscribe calls attach listeners that report success to an optional callback. updateTopics
 * chooses one of two topic sets based on isC. In the non-isC branch it replaces the stored
 * time-zone topic with the current one, which TopicCallback records once the subscribe completes,
 * and it also adds the version topic.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.repository.AppServices
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone

object PushTopicManager {
    /**
     * Push token that [uploadPushToken] sends to the server.
     */
    @JvmField
    val topicLiveData: MutableLiveData<String> = MutableLiveData<String>()

    @JvmStatic
    fun subscribeTopic(topic: String, callback: ((Boolean) -> Unit)?) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener(TopicSubscribeListener(topic, callback))
    }

    @JvmStatic
    fun unsubscribeTopic(topic: String, callback: ((Boolean) -> Unit)?) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .addOnCompleteListener(TopicUnsubscribeListener(topic, callback))
    }

    /**
     * Does nothing unless the stored user has a non-blank token and topicLiveData holds a
     * non-blank value; the upload is launched in GlobalScope and its result is discarded.
     */
    @JvmStatic
    fun uploadPushToken() {
        if (!MainViewModel.viewModel.userStore.getUser().getToken().isBlank()) {
            topicLiveData.value?.takeIf { !it.isBlank() }?.let { token ->
                GlobalScope.launch {
                    AppServices.apiClient.request { AppServices.api.uploadPushToken(token) }
                }
            }
        }
    }

    fun updateTopics(isC: Boolean) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {}
        unsubscribeTopic("Test", null)
        // Null when the short daylight name has no ":", because indexOf gives -1 and removeRange
        // throws inside runCatching; in that case no time-zone topic is subscribed.
        val timeV: String? = runCatching {
            val displayName = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT, Locale.CHINESE)!!
            // Drops the minutes and the "+", e.g. "GMT+08:00" becomes "GMT08"
            displayName.removeRange(displayName.indexOf(":"), displayName.length).toString().replace("+", "")
        }.getOrNull()
        val lastTopic = UserPreferences.lastTimeZoneTopic
        unsubscribeTopic("Video", null)
        // The isC branch only swaps A and B, so the stored time-zone topic and the version topic
        // are left untouched.
        if (isC) {
            subscribeTopic("A", null)
            unsubscribeTopic("B", null)
        } else {
            subscribeTopic("B", null)
            unsubscribeTopic("A", null)
            // The stored topic is dropped only when it differs from the current one; a null timeV
            // counts as different, so the old topic is still dropped.
            if (lastTopic != null && !lastTopic.isBlank()) {
                // 取消之前的时区的订阅
                if (timeV != lastTopic) {
                    unsubscribeTopic(lastTopic, null)
                }
            }

            // 订阅当前时区的topic
            if (timeV != null && !timeV.isBlank()) {
                // TopicCallback saves timeV as lastTimeZoneTopic whether or not the subscription
                // succeeded.
                subscribeTopic(timeV) { invoke ->
                    TopicCallback(timeV).invoke(invoke)
                }
            }

            // Subscribed only when UserPreferences returns a non-null topic.
            val versionTopic = UserPreferences.getTopic()
            if (versionTopic != null) {
                subscribeTopic(versionTopic, null)
            }
        }
    }
}
