/*
 * Shows a dialog with a vertically snapping list of the 24 hours for choosing a check-in reminder
 * time. The use24Hour live value both allows or blocks scrolling and sets the row text colour, and
 * each change rebinds every row. On open it requests the check-in settings on IO, stores the
 * notification topic and scrolls to the saved reminder hour, or to the current local hour when
 * none is saved.
 */
package reminder

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.base.BindingConfig
import app.model.ReminderItem
import app.coroutine.CoroutineLauncher
import app.net.repository.AppServices
import app.net.repository.CheckInRequest
import app.dialog.BaseDialog
import app.ui.adapter.BindingListAdapter
import app.ui.binding.SwitchListBinding
import app.ui.binding.TitleBinding2
import app.ui3.NonNullLiveData
import app.util.EmailValidator
import app.util.ScreenUtils
import app.util.ViewUtils
import app.ui.util.simpleAdapter
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.b.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 设置提醒时间
 */
class ReminderTimeDialog :
    BaseDialog<SwitchListBinding>(R.layout.dialog_set_reminder, -1, gravity = 80, cancelable = true) {
    /**
     * Starts true unless enableCheckInNotification equals 2; true allows scrolling and gives white
     * row text.
     */
    val use24Hour =
        NonNullLiveData(UserPreferences.enableCheckInNotification != 2)
    val timeOptions = MutableLiveData<List<Pair<Int, String>>>()
    /**
     * canScrollVertically reads use24Hour on each call, so the list stays fixed while the value is
     * false.
     */
    val timeLayoutManager = object : LinearLayoutManager(null) {
        override fun canScrollVertically(): Boolean {
            return use24Hour.value
        }
    }

    /**
     * Exposes both this dialog and MainViewModel to the layout's data binding.
     */
    override fun createBindingConfig(): BindingConfig? {
        return BindingConfig(17, this).also {
            it.add(16, MainViewModel.viewModel)
        }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        // Each entry pairs the hour with a two-digit label, for example 7 gives "07" and 15 gives
        // "15".
        timeOptions.setValue(ArrayList<Pair<Int, String>>().apply {
            repeat(24) {
                add(Pair(it, if (it < 10) "0$it" else "$it"))
            }
        })
        binding?.itemList?.apply {
            layoutManager = timeLayoutManager
            // The text colour is worked out on every bind, which is why the use24Hour observer
            // only needs to rebind the rows.
            simpleAdapter(R.layout.item_set_reminder_time, bind = fun TitleBinding2.(item: Pair<Int, String>?, position: Int) {
                titleView.apply {
                    text = item?.second
                    setTextColor(
                        if (use24Hour.value) Color.WHITE else ScreenUtils.getColor(
                            com.common.R.color.colorFont2
                        )
                    )
                }
            })
            // After a fling, the snap helper brings the nearest hour to rest at the centre.
            LinearSnapHelper().attachToRecyclerView(this)
        }
        use24Hour.observe(this) {
            binding?.itemList?.adapter?.apply {
                (this as? BindingListAdapter<*>)?.notifyDataSetChanged()
            }
        }
        // The result is cast to a List for ReminderItem.parse, which yields a map of setting names
        // to values.
        CoroutineLauncher.launchRequestOnIO(this, {
            AppServices.apiClient.request(CheckInRequest("check_in", null))
        }) {
            onSuccess = {
                it?.let {
                    ReminderItem.parse(it as List<*>?)
                        .let { map ->
                            map["reminder_notification_topic"]?.let {
                                UserPreferences.checkInNotificationTopic = (
                                    it
                                )
                            }
                            // The hour string goes to EmailValidator.parseHour, whose result
                            // becomes the scroll position. With a blank reminder_time at 9:30
                            // local time, pattern "H" gives "9", without padding.
                            timeLayoutManager.scrollToPosition(
                                EmailValidator.parseHour(
                                    if (map["reminder_time"].isNullOrBlank()) {
                                        // fall back to the current hour
                                        val currentTimeMillis = System.currentTimeMillis()
                                        if (currentTimeMillis == 0L) {
                                            ""
                                        } else {
                                            SimpleDateFormat("H", Locale.getDefault()).format(Date(currentTimeMillis))
                                        }
                                    } else {
                                        map["reminder_time"]
                                    }
                                )
                            )
                        }
                }
            }
        }

    }
}
