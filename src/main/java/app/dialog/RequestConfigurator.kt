/*
 * Sets a request's success and error callbacks for the reminder-time dialog. On success it moves
 * the push-topic subscription to the given email. Any topic stored in UserPreferences is
 * unsubscribed first, and the email is subscribed through SaveSettingAction only after that
 * succeeds. With no stored topic, it subscribes directly. Failures clear the loading state and
 * show a toast, and request errors show the server message.
 */
package app.dialog

import app.ui3.ToastUtils
import app.viewmodel.MainViewModel
import app.viewmodel.PushTopicManager
import app.viewmodel.UserPreferences
import app.request.RequestBuilder
import reminder.ReminderTimeDialog

class RequestConfigurator(
    private val dialog: ReminderTimeDialog,
    private val email: String
) : Function1<RequestBuilder, Unit> {

    override fun invoke(m: RequestBuilder) {

        m.onSuccess = { _: String? ->

            val oldTopic = UserPreferences.checkInNotificationTopic

            if (oldTopic != null) {

                // 先退订旧主题，成功后再订阅新主题
                PushTopicManager.unsubscribeTopic(oldTopic) { success ->

                    if (success) {

                        // Cleared as soon as the old topic is gone, so the preference no longer
                        // names a topic that was unsubscribed, whatever the following subscribe
                        // does.
                        UserPreferences.checkInNotificationTopic = null

                        PushTopicManager.subscribeTopic(email, SaveSettingAction(dialog, email))

                    } else {

                        dialog.hideLoading()

                        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value!!.c_fail)

                    }

                }

            } else {

                PushTopicManager.subscribeTopic(email) { success ->

                    dialog.hideLoading()

                    if (success) {

                        // Stored only on success, so a later change knows which topic to
                        // unsubscribe.
                        UserPreferences.checkInNotificationTopic = email

                        dialog.dismissAllowingStateLoss()

                    } else {

                        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value!!.c_fail)

                    }

                }

            }

        }

        m.onError = { _, _, message ->

            dialog.hideLoading()

            ToastUtils.show(0, message)

        }

    }

}
