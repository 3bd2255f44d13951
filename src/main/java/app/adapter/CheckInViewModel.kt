/*
 * Holds the check-in screen's state: the month's day list, rewards, check-in state and the labels
 * derived from them. loadCalendarDays rebuilds the cached day list when it no longer matches the
 * current month, then starts the log, reward-config and received-reward requests, each given a
 * handler built with this view model. checkIn sends a request for today or for the first untyped
 * listed day. Calendar values are read once at construction, so an instance kept past midnight or
 * month end keeps the old day and month.
 */
package app.adapter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.ext.itemCount
import app.model.FamilyCapacity
import app.model.ItemModel
import app.model.RewardItem
import app.net.repository.AppServices
import app.net.repository.CheckInCoroutine
import app.net.repository.CheckInReceivedRewardContinuation
import app.net.repository.CheckInRewardConfigContinuation
import request.launchRequestOnIO
import app.request.launchRequestWithLoadingOnIO
import app.ui3.NonNullLiveData
import app.ui3.formatTime
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CheckInViewModel : BaseViewModel() {
    private val calendar: Calendar = Calendar.getInstance()


    /**
     * Year and month prefix of every day key; each generated ItemModel date is this plus a
     * two-digit day.
     */
    val monthKey = MutableLiveData(formatTime(System.currentTimeMillis(), "yyyyMM"))

    /** The maximum day of the current month. */
    val maxDayOfMonth: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

    /** The day of month of calendar. */
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

    val monthTitle: String = formatTime(System.currentTimeMillis(), "MMM yyyy")

    /**
     * Starts from the days cached in UserPreferences; loadCalendarDays replaces them when their
     * count or month is wrong.
     */
    val dayList = MutableLiveData<MutableList<ItemModel>>(UserPreferences.instance.checkInLogs)
    val rewardList = MutableLiveData<MutableList<RewardItem>>()
    /**
     * Starts true and is exposed as loading; each loadCalendarDays call sets it true again.
     */
    val checkedIn = MutableLiveData(true)

    /** Check in count. */
    val checkInCount = NonNullLiveData(0)

    val checkInState = MutableLiveData<FamilyCapacity>()

    fun checkIn(mode: Int, onDone: (() -> Unit)?) {
        // Mode 0 uses today's date; any other mode uses the first listed day whose type is null,
        // and sends nothing if there is none or its date is null.
        val date = if (mode == 0) {
            val time = System.currentTimeMillis()
            if (time == 0L) "" else SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(time))
        } else {
            val itemModel = dayList.value?.firstOrNull { it.type == null } ?: return
            itemModel.date ?: return
        }
        launchRequestWithLoadingOnIO({ AppServices.apiClient.request(CheckInCoroutine(mode, date)) }) {
            afterRequest = CheckInResultHandler(this@CheckInViewModel, onDone)
        }
    }

    val checkedInToday = MainViewModel.viewModel.noticeTodayFlag.map(CheckInTextMapper)

    val checkInText = checkInState.map(CheckInCountTextMapper)

    val checkInFlag = MediatorLiveData<Boolean>()

    fun loadCalendarDays() {
        checkedIn.postValue(true)

        val itemModel = dayList.value?.lastOrNull()
        val size = maxDayOfMonth
        // Rebuilds when the count differs from this month's length or the last day belongs to
        // another year or month; Calendar.MONTH is zero-based, hence the +1.
        if (dayList.value?.itemCount() != size || itemModel == null || itemModel.year != calendar.get(Calendar.YEAR) || itemModel.month != calendar.get(Calendar.MONTH) + 1) {
            // Index 8 gives the suffix 09 and index 9 gives 10, keeping every key eight digits
            // long.
            dayList.postValue(MutableList(size) {
                ItemModel(
                    date = monthKey.value + if (it < 9) "0${it + 1}" else "${it + 1}", // yyyyMMdd
                    day = it + 1,
                )
            }.also { UserPreferences.instance.checkInLogs = it })
        }
        launchRequestOnIO(RefreshCheckInLogsRequest(this, null), RequestLaunchLambda(this))

        refreshRewardConfig()
        refreshReceivedReward()
    }


    /**
     * Must stay below checkInFlag, checkInState and checkInCount, since initialisers and init
     * blocks run in declaration order; checkInFlag then reacts to either source while observed.
     */
    init {
        // One observer shared by both sources.
        val observer = ForwardingObserver(this, 1)
        checkInFlag.addSource(checkInState, observer)
        checkInFlag.addSource(checkInCount, observer)
    }


    /*
     * The names the check-in layout's binding (CheckInBinding) reads the state under: the day list
     * (rvDate), the reward list (rvRewards), the check-in button's text, whether a make-up is
     * possible, the check-in state, the make-up tip, the refresh spinner and the month's title.
     */
    val checkInHistory get() = dayList
    val userCheckIns get() = rewardList
    val todayTask get() = checkedInToday
    val isEnable get() = checkInFlag
    val capacity get() = checkInState
    val checkInTip get() = checkInText
    val loading get() = checkedIn
    val checkInDesc get() = monthTitle

    /** A pull on the refresh layout reloads the month. */
    fun refresh() = loadCalendarDays()

    fun refreshReceivedReward() {
        launchRequestOnIO({ AppServices.apiClient.execute(CheckInReceivedRewardContinuation(1, null)) }) {
            afterRequest = ReceivedRewardHandler(this@CheckInViewModel)
        }
    }

    fun refreshRewardConfig() {
        launchRequestOnIO({ AppServices.apiClient.execute(CheckInRewardConfigContinuation(1, null)) }) {
            afterRequest = RewardConfigHandler(this@CheckInViewModel)
        }
    }

}
