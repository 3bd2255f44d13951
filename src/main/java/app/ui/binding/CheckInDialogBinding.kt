/*
 * Binds a reminder dialog's layout (a switch, two icons, a list of time options and four text
 * views) to a ReminderTimeDialog and a MainViewModel, and handles its two buttons. Variable
 * setters and LiveData change callbacks each set one bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views that depend on
 * them. The switch state is two-way: the switch writes into the dialog's use24Hour LiveData, and
 * executeBindings writes that value back into the switch. The confirm path stores the notification
 * mode, then either unsubscribes the saved topic or saves a reminder under an hour-based topic
 * name.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import adapters.TextBindingAdapter
import callback.ClickHandler
import app.coroutine.CoroutineLauncher
import app.dialog.DismissOnResultAction
import app.dialog.RequestConfigurator
import app.dialog.saveReminder
import app.model.AccountStrings
import reminder.ReminderTimeDialog
import app.ui3.NonNullLiveData
import app.ui3.setClickListenerWithDelay
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import app.viewmodel.MainViewModel
import app.viewmodel.PushTopicManager
import app.viewmodel.UserPreferences
import com.b.R
import java.util.Calendar
import java.util.TimeZone

/**
 * The positions in bindings follow the order in which mapBindings stored each view: 1 title, 2 and
 * 3 icons, 4 list, 5 subtitle, 6 switch, 7 footer and 8 description; slot 0 is the root.
 */
class CheckInDialogBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SwitchListBinding(bindingComponent, root, bindings[4] as RecyclerView, bindings[6] as SwitchCompat, bindings[1] as TextView, bindings[5] as TextView, bindings[8] as TextView, bindings[7] as TextView), ClickHandler.ClickListener {

    /**
     * mapBindings fills an array of 11 slots, and sViewsWithIds supplies the views at 9 and 10,
     * which are located but never bound.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    /**
     * Two-way path from the switch to the model; it does nothing while listAdapter or its
     * use24Hour is null.
     */
    val checkedChangeCallback: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = this@CheckInDialogBinding.toggle.isChecked
            val fragment = this@CheckInDialogBinding.listAdapter
            if (fragment != null) {
                val use24Hour = fragment.use24Hour
                if (use24Hour != null) {
                    use24Hour.value = checked
                }
            }
        }
    }
    /**
     * One bit per input: 1 countriesState, 2 timeOptions, 4 use24Hour, 8 listAdapter, 16
     * viewModel, 32 full refresh; the constructor's invalidateAll replaces this starting value
     * with 32.
     */
    var dirtyFlags: Long = -0x1L
    val iconStart: ImageView
    val iconEnd: ImageView
    val firstClickCallback: ClickHandler
    val secondClickCallback: ClickHandler
    init {
        this.iconStart = bindings[2] as ImageView
        this.iconEnd = bindings[3] as ImageView
        (bindings[0] as ConstraintLayout).tag = null
        this.iconStart.tag = null
        this.iconEnd.tag = null
        this.itemList.tag = null
        this.toggle.tag = null
        this.titleView.tag = null
        this.subtitleView.tag = null
        this.descriptionView.tag = null
        this.footerView.tag = null
        // Storing the binding on the root under the library's dataBinding id lets the root view be
        // mapped back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The ids passed here are what onClick receives: 2 comes from the description view (cancel
        // text), 1 from the footer view (confirm text).
        this.firstClickCallback = ClickHandler(this, 2)
        this.secondClickCallback = ClickHandler(this, 1)
        // Sets the full-refresh bit so the first pass fills every view and attaches the listeners.
        this.invalidateAll()
    }
    /**
     * Confirm (1) and cancel (2) do nothing while no dialog is bound.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val fragment = this.listAdapter
                if (fragment != null) {
                    val prefs = UserPreferences
                    val dateTime = fragment.use24Hour
                    // The mode is 1 when the switch is on and 2 when it is off, and it is stored
                    // before any network work starts.
                    var notificationMode: Int = 2
                    if (dateTime.value!!) notificationMode = 1
                    prefs.enableCheckInNotification = notificationMode
                    // When turned off, an existing topic is unsubscribed behind a loading state
                    // and DismissOnResultAction is handed the dialog; with no stored topic the
                    // dialog closes at once.
                    if (!dateTime.value!!) {
                        val topic = prefs.checkInNotificationTopic
                        if (topic != null) {
                            fragment.showLoading(null, true)
                            PushTopicManager.unsubscribeTopic(topic, DismissOnResultAction(fragment))
                        } else {
                            fragment.dismissAllowingStateLoss()
                        }
                    } else {
                        val options = fragment.timeOptions.value
                        if (options != null) {
                            // The chosen hour is the first visible row of the time list; getOrNull
                            // yields null for -1 or any out-of-range position, and then nothing
                            // further happens.
                            val position: Int = fragment.timeLayoutManager.findFirstVisibleItemPosition()
                            val selected = options.getOrNull(position)
                            if (selected != null) {
                                val hour: Int = selected.first
                                fragment.showLoading(null, true)
                                // Convert the chosen local hour to the GMT+8 hour used in the topic name
                                val defaultZone: TimeZone = TimeZone.getDefault()
                                val remindersTimeZone: TimeZone = TimeZone.getTimeZone("GMT+8:00")
                                val calendar: Calendar = Calendar.getInstance(defaultZone)
                                // The hour is replaced and minutes, seconds and milliseconds are
                                // cleared.
                                calendar.set(Calendar.HOUR_OF_DAY, hour)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.SECOND, 0)
                                calendar.set(Calendar.MILLISECOND, 0)
                                // Capturing the instant and reassigning it after switching zone
                                // makes the calendar report the same moment in GMT+8, e.g. local
                                // hour 9 in GMT+1 gives hourInZone 16.
                                val time = calendar.time
                                calendar.timeZone = remindersTimeZone
                                calendar.time = time
                                val hourInZone: Int = calendar.get(Calendar.HOUR_OF_DAY)
                                // Pads to two digits and appends minutes, so 16 becomes "1600" and
                                // 7 becomes "0700", giving topic names such as "checkIn_0700".
                                val hourText = (if (hourInZone < 10) "0" + hourInZone else hourInZone.toString()) + "00"
                                val topicName = "checkIn_" + hourText
                                // The topic uses the GMT+8 hour while saveReminder also receives
                                // the original local hour.
                                CoroutineLauncher.launch(fragment, { saveReminder(topicName, hour) }, RequestConfigurator(fragment, topicName))
                            }
                        }
                    }
                }
            }
            2 -> {
                val fragment2 = this.listAdapter
                if (fragment2 != null) {
                    fragment2.dismissAllowingStateLoss()
                }
            }
        }
    }
    /**
     * Dirty bits are copied and cleared under the lock, so changes arriving during this pass set
     * fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var langStrings: AccountStrings? = null
        val theApp: MainViewModel?
        var data: List<Pair<Int, String>>? = null
        var use24HourValue: Boolean? = null
        val flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        theApp = this.viewModel
        var reminderEnabled: Boolean = false
        // Mask 46 covers full refresh, listAdapter, use24Hour and timeOptions, the inputs read
        // from the dialog.
        val f1 = flags and 46L
        if (f1 != 0L) {
            if ((flags and 42L) != 0L) {
                var timeOptions: LiveData<List<Pair<Int, String>>>? = null
                val fragment: ReminderTimeDialog? = this.listAdapter
                if (fragment != null) {
                    timeOptions = fragment.timeOptions
                }
                // Registering under id 1 (and 2 and 0 below) ties the LiveData to the localFieldId
                // later given to onFieldChange; passing null drops any earlier registration.
                this.updateLiveDataRegistration(1, timeOptions)
                if (timeOptions != null) {
                    data = timeOptions.value
                }
            }
            if ((flags and 44L) != 0L) {
                val fragment2: ReminderTimeDialog? = this.listAdapter
                var use24Hour: NonNullLiveData<Boolean>? = null
                if (fragment2 != null) {
                    use24Hour = fragment2.use24Hour
                }
                this.updateLiveDataRegistration(2, use24Hour)
                use24HourValue = if (use24Hour != null) use24Hour.value else null
                // safeUnbox turns a null value into false, so a missing dialog hides both icons
                // and unchecks the switch.
                reminderEnabled = ViewDataBinding.safeUnbox(use24HourValue)
            }
        }
        var countriesState: NonNullLiveData<AccountStrings>? = null
        // Mask 49 covers full refresh, viewModel and countriesState, the only inputs for the four
        // texts.
        if ((flags and 49L) != 0L) {
            if (theApp != null) {
                countriesState = theApp.countriesState
            }
            this.updateLiveDataRegistration(0, countriesState)
            if (countriesState != null) {
                langStrings = countriesState.value
            }
        }
        var checkInDialogSetReminderTitle: String? = null
        var checkInDialogSetReminderContent: String? = null
        var cCancel: String? = null
        var cConfirm: String? = null
        if ((49L and flags) != (0L) && langStrings != null) {
            checkInDialogSetReminderTitle = langStrings.check_in_dialog_set_reminder_title
            val checkInDialogSetReminderContent2 = langStrings.check_in_dialog_set_reminder_content
            val cCancel2 = langStrings.c_cancel
            cConfirm = langStrings.c_confirm
            checkInDialogSetReminderContent = checkInDialogSetReminderContent2
            cCancel = cCancel2
        }
        if ((flags and 44L) != 0L) {
            setVisibleAnimated(this.iconStart, reminderEnabled)
            setVisibleAnimated(this.iconEnd, reminderEnabled)
            // Setting isChecked only on a real difference keeps the write from firing the switch's
            // listener and echoing the same value back into use24Hour.
            if (this.toggle.isChecked != reminderEnabled) {
                this.toggle.isChecked = reminderEnabled
            }
        }
        if ((flags and 42L) != 0L) {
            submitList2(this.itemList, data)
        }
        // Bit 32 is only set by invalidateAll, so listeners are attached on a full refresh and not
        // on every data change.
        if ((flags and 32L) != 0L) {
            val listener = this.checkedChangeCallback
            if (listener == null) {
                this.toggle.setOnCheckedChangeListener(null)
            } else {
                this.toggle.setOnCheckedChangeListener { _, _ -> listener.onChange() }
            }
            setClickListenerWithDelay(this.descriptionView, 0, this.firstClickCallback)
            setClickListenerWithDelay(this.footerView, 0, this.secondClickCallback)
        }
        if ((flags and 49L) != 0L) {
            TextBindingAdapter.setText(this.titleView, checkInDialogSetReminderTitle)
            TextBindingAdapter.setText(this.subtitleView, checkInDialogSetReminderContent)
            TextBindingAdapter.setText(this.descriptionView, cCancel)
            TextBindingAdapter.setText(this.footerView, cConfirm)
        }
    }
    /**
     * True while any input bit, including full refresh, is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) return false
        }
        return true
    }
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L
        }
        this.requestRebind()
    }
    /**
     * Each localFieldId matches a registration id from executeBindings; an unknown id returns
     * false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return this.onChangeViewModelCountriesState(fieldId)
            }
            1 -> {
                return this.onChangeListAdapterTimeOptions(fieldId)
            }
            2 -> {
                return this.onChangeListAdapterUse24Hour(fieldId)
            }
        }
        return false
    }
    private fun onChangeListAdapterUse24Hour(fieldId: Int): Boolean {
        // Only a change to the whole value (field 0) marks the binding dirty; other field ids are
        // reported as not handled.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        return true
    }
    private fun onChangeListAdapterTimeOptions(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        return true
    }
    private fun onChangeViewModelCountriesState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        return true
    }
    /**
     * Bit 8 is inside masks 42 and 44, so a new dialog reloads both the time list and the switch
     * state.
     */
    private fun setListAdapter(theFragment: ReminderTimeDialog?) {
        this.listAdapter = theFragment
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8L
        }
        // Property ids 17 and 16 are the same ids that setVariable checks.
        this.notifyPropertyChanged(17)
        this.requestRebind()
    }
    /**
     * Bit 16 falls only in mask 49, so a new view model refreshes just the texts.
     */
    private fun setViewModel(theApp: MainViewModel?) {
        this.viewModel = theApp
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16L
        }
        this.notifyPropertyChanged(16)
        this.requestRebind()
    }
    /**
     * Returns false for any variable id other than 17 and 16, leaving the binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val result: Boolean
        if (17 == variableId) {
            this.setListAdapter(variable as ReminderTimeDialog?)
            result = true
        } else {
            result = if (16 == variableId) {
                this.setViewModel(variable as MainViewModel?)
                true
            } else {
                false
            }
        }
        return result
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These two views get ids so mapBindings can find them, without any binding expression.
         */
        init {
            sViewsWithIds.put(R.id.textView79, 9)
            sViewsWithIds.put(R.id.textView80, 10)
        }
    }
}
