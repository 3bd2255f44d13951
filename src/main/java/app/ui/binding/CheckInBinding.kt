/*
 * Connects one inflated check-in layout to three bound variables: a CheckInViewModel for screen
 * data, a MainViewModel for shared strings and user state, and a CheckInActivity that the click
 * handlers call into. Views are taken from a mapped array by fixed indices, and the handlers are
 * created once in init before invalidateAll queues the first full pass. Every change reaches the
 * layout through one long of dirty bits. setVariable and onFieldChange set bits under a lock, and
 * executeBindings snapshots and clears them, re-registers the LiveData it reads, and updates only
 * the views whose masks match. Clicks and pull-to-refresh come back through onClick and onRefresh,
 * keyed by source id.
 */
package app.ui.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.b.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import app.ui2.ConfirmDialog
import app.ui2.MultiActionClickListener
import app.ui3.NonNullLiveData
import app.ui3.setSwipeRefreshing
import app.ui3.setBackgroundStyle
import app.ui3.setClickListenerWithDelay
import app.ui3.setEnabledState
import app.ui3.setHtmlText
import app.ui3.setRefreshListener
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import app.viewmodel.MainViewModel
import callback.ClickHandler
import callback.RefreshHandler
import app.model.movie.CheckInActivity
import app.model.movie.VipActivity
import reminder.ReminderTimeDialog
import vip.SelectTabLambda
import adapters.TextBindingAdapter
import app.adapter.CheckInViewModel

/**
 * 签到
 */
class CheckInBinding private constructor(
    bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ToolbarDetailBinding(
    bindingComponent, view,
    bindings[19] as Group,
    bindings[5] as RecyclerView,
    bindings[11] as RecyclerView,
    bindings[20] as ShapeableImageView,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView,
    bindings[12] as TextView,
    bindings[13] as TextView,
    bindings[14] as TextView,
    bindings[15] as TextView,
    bindings[16] as TextView,
    bindings[17] as TextView,
    bindings[18] as TextView,
    bindings[21] as TextView,
    bindings[1] as MaterialToolbar,
    bindings[6] as TextView,
    bindings[8] as TextView,
    bindings[7] as TextView
), ClickHandler.ClickListener, RefreshHandler.CheckedListener {

    /**
     * Builds the binding from an inflated root. mapBindings fills a 29-slot array (indices 0 to
     * 28), with sViewsWithIds supplying slots 22 to 28 for views known only by id. The private
     * constructor then casts each slot to its view type, so an index that points at a view of
     * another type fails with a ClassCastException.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 29, null, sViewsWithIds)
    )

    /**
     * Holds the pending work as bits. Bits 0x1 to 0x200 mirror LiveData slots 0 to 9 of
     * onFieldChange, and 0x400, 0x800 and 0x1000 mark the viewModel, activity and screenViewModel
     * variables. Bit 0x2000 requests a full pass. Every read and write is under
     * synchronized(this). The starting value -1 has all bits set, and it lasts only until init
     * calls invalidateAll.
     */
    var _dirtyFlags = -1L

    /**
     * Root view in slot 0; it gets a background style on full passes.
     */
    val ema: ConstraintLayout

    /**
     * Slot 2; its refresh listener is lambda2, and its spinner follows viewModel.loading.
     */
    val refreshLayout: SwipeRefreshLayout

    /**
     * Each handler carries the source id given in init, and onClick or onRefresh receives that id.
     * lambda1 is wired to the toolbar navigation and finishes the activity.
     */
    val lambda1: ClickHandler

    /**
     * Id 5, attached to txtFooter; opens the confirm dialog.
     */
    val lambda5: ClickHandler

    /**
     * Id 2, the only RefreshHandler, so onRefresh needs no switch on sourceId.
     */
    val lambda2: RefreshHandler

    /**
     * Id 6, attached to rlSubTitle; starts VipActivity.
     */
    val lambda6: ClickHandler

    /**
     * Id 3, attached to tvServerName; shows ReminderTimeDialog.
     */
    val lambda3: ClickHandler

    /**
     * Id 4, attached to txtLabel; calls showRewardedAd on the activity.
     */
    val lambda4: ClickHandler

    /**
     * Slots 22 to 28 come from sViewsWithIds. The casts below only check their types, since no
     * field keeps these views.
     */
    init {
        // views mapped by id but not bound to a field
        bindings[24] as Barrier?
        bindings[27] as Guideline?
        bindings[28] as ImageView?
        bindings[23] as ShapeableImageView?
        bindings[25] as ShapeableImageView?
        bindings[26] as ShapeableImageView?
        bindings[22] as ShapeableImageView?
        group.tag = null
        ema = bindings[0] as ConstraintLayout
        // Clearing the tag on each bound view drops the marker mapBindings used to find it, which
        // leaves the tag free for other use.
        ema.tag = null
        refreshLayout = bindings[2] as SwipeRefreshLayout
        refreshLayout.tag = null
        recyclerView.tag = null
        secondaryRecyclerView.tag = null
        rlSubTitle.tag = null
        textView74.tag = null
        tvServerName.tag = null
        textView73.tag = null
        textView71.tag = null
        textView77.tag = null
        textView76.tag = null
        textView78.tag = null
        textView79.tag = null
        textView70.tag = null
        textView72.tag = null
        textView62.tag = null
        textView75.tag = null
        toolbar.tag = null
        txtLabel.tag = null
        txtFooter.tag = null
        txtTips.tag = null
        // Storing this binding on the root view under the library's dataBinding id lets the
        // binding be looked up again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The handlers must exist before invalidateAll, because the full pass it schedules hands
        // them to the listener setters.
        lambda1 = ClickHandler(this, 1)
        lambda5 = ClickHandler(this, 5)
        lambda2 = RefreshHandler(this, 2)
        lambda6 = ClickHandler(this, 6)
        lambda3 = ClickHandler(this, 3)
        lambda4 = ClickHandler(this, 4)
        // Sets only bit 0x2000 and requests a rebind, so the first executeBindings runs every
        // block.
        invalidateAll()
    }

    /**
     * A pull on refreshLayout reaches here through lambda2. Until a viewModel is bound, the
     * gesture calls nothing.
     */
    override fun onRefresh(sourceId: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.refresh()
        }
    }

    /**
     * Dispatches on the id each ClickHandler was built with in init. Every branch reads mActivity
     * when the click happens and does nothing if it is null, so setting the activity takes effect
     * without any view update.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.finish()
                }
            }

            3 -> {
                val activity = mActivity
                if (activity != null) {
                    ReminderTimeDialog().show(activity)
                }
            }

            4 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.showRewardedAd(0)
                }
            }

            5 -> {
                val activity = mActivity
                if (activity != null) {
                    // The strings come from MainViewModel.viewModel and its current accountStrings
                    // value, so this works even if the screenViewModel variable was never set.
                    val screenViewModel = MainViewModel.viewModel
                    // The title and content are read from accountStrings.value when the click
                    // happens. On confirm, a SelectTabLambda built with this activity is run.
                    ConfirmDialog(
                        screenViewModel.accountStrings.value.check_in_dialog_use_mc_title,
                        screenViewModel.accountStrings.value.check_in_dialog_use_mc_content,
                        onConfirm = SelectTabLambda(activity)
                    ).show(activity)
                }
            }

            6 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.startActivity(Intent(activity, VipActivity::class.java))
                }
            }
        }
    }

    /**
     * Returns true while any dirty bit, including the 0x2000 full-pass bit, is still waiting for
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (_dirtyFlags != 0L) return true }
        return false
    }

    override fun invalidateAll() {
        // Replaces the bits rather than ORing them. 0x2000 is part of every mask tested in
        // executeBindings, so the next pass refreshes all views and re-registers all ten LiveData
        // slots anyway.
        synchronized(this) { _dirtyFlags = 0x2000L }
        requestRebind()
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration, and its bit is 1 shl localFieldId: slot 5 (capacity), for
     * example, sets 0x20. Only fieldId 0, a whole-value change, marks the binding dirty. Any other
     * field id or slot returns false, and nothing is rebound.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast only checks the type; the object itself is not used.
                `object` as NonNullLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x1L }
                    return true
                }
            }

            1 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x2L }
                    return true
                }
            }

            2 -> {
                `object` as NonNullLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x4L }
                    return true
                }
            }

            3 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x8L }
                    return true
                }
            }

            4 -> {
                `object` as androidx.lifecycle.MediatorLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x10L }
                    return true
                }
            }

            5 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x20L }
                    return true
                }
            }

            6 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x40L }
                    return true
                }
            }

            7 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x80L }
                    return true
                }
            }

            8 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x100L }
                    return true
                }
            }

            9 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { _dirtyFlags = _dirtyFlags or 0x200L }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Variable ids 44, 17 and 16 select viewModel, activity and screenViewModel. Each set marks
     * its own bit, notifies observers of this binding and requests a rebind. Any other id returns
     * false, which tells the caller this layout does not declare that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            mViewModel = variable as CheckInViewModel?
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x400L }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (17 == variableId) {
            // Bit 0x800 appears in no mask in executeBindings; only the click handlers read the
            // activity.
            mActivity = variable as CheckInActivity?
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x800L }
            notifyPropertyChanged(17)
            requestRebind()
        } else {
            if (16 != variableId) {
                return false
            }
            mScreenViewModel = variable as MainViewModel?
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x1000L }
            notifyPropertyChanged(16)
            requestRebind()
        }
        return true
    }

    /**
     * Copies and clears the dirty bits inside the lock, then works from the copy. A LiveData
     * change that arrives mid-pass therefore sets a fresh bit for the next pass instead of being
     * lost. All values are first read into locals, and the views are written in a second phase.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel = mViewModel
        val screenViewModel = mScreenViewModel
        var viewModelUserCheckInsGetValue: List<*>? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false
        var viewModelCheckInRewardDescGetValue: String? = null
        var viewModelCheckInHistoryGetValue: List<*>? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue = false
        var viewModelCheckInTodayTipsGetValue: String? = null
        var viewModelCapacityMaxString: String? = null
        var viewModelCheckInTodayTaskGetValue: String? = null
        var viewModelCapacityCapacityString: String? = null

        // 0x27ba is the union of the viewModel masks below. Each inner mask pairs one LiveData bit
        // with 0x400 and 0x2000, so a new viewModel or a full pass re-reads every field. For
        // example, when only userCheckIns emits, the bits are 0x2, which pass this test and 0x2402
        // but no other inner mask.
        if ((dirtyFlags and 0x27baL) != 0L) {
            if ((dirtyFlags and 0x2402L) != 0L) {
                // read viewModel.userCheckIns
                val viewModelUserCheckIns = viewModel?.userCheckIns
                // Registering again on each read moves the observer to the LiveData of the current
                // viewModel. A null viewModel passes null, and the slot is left unobserved.
                updateLiveDataRegistration(1, viewModelUserCheckIns)
                viewModelUserCheckInsGetValue = viewModelUserCheckIns?.value
            }
            if ((dirtyFlags and 0x2408L) != 0L) {
                // read viewModel.todayTask
                val viewModelTodayTask = viewModel?.todayTask
                updateLiveDataRegistration(3, viewModelTodayTask)
                viewModelCheckInTodayTaskGetValue = viewModelTodayTask?.value
            }
            if ((dirtyFlags and 0x2410L) != 0L) {
                // read viewModel.isEnable
                val viewModelIsEnable = viewModel?.isEnable
                updateLiveDataRegistration(4, viewModelIsEnable)
                // safeUnbox turns a null value into false, so an unset isEnable disables
                // txtFooter.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue =
                    ViewDataBinding.safeUnbox(viewModelIsEnable?.value)
            }
            if ((dirtyFlags and 0x2420L) != 0L) {
                // read viewModel.capacity
                val viewModelCapacity = viewModel?.capacity
                updateLiveDataRegistration(5, viewModelCapacity)
                val viewModelCapacityGetValue = viewModelCapacity?.value
                // If capacity has no value, both strings stay null, and textView76 and textView70
                // are given null text.
                if (viewModelCapacityGetValue != null) {
                    viewModelCapacityCapacityString = viewModelCapacityGetValue.capacity.toString()
                    viewModelCapacityMaxString = viewModelCapacityGetValue.max.toString()
                }
            }
            if ((dirtyFlags and 0x2480L) != 0L) {
                // read viewModel.checkInTip
                val viewModelCheckInTip = viewModel?.checkInTip
                updateLiveDataRegistration(7, viewModelCheckInTip)
                viewModelCheckInTodayTipsGetValue = viewModelCheckInTip?.value
            }
            if ((dirtyFlags and 0x2500L) != 0L) {
                // read viewModel.loading
                val viewModelLoading = viewModel?.loading
                updateLiveDataRegistration(8, viewModelLoading)
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue =
                    ViewDataBinding.safeUnbox(viewModelLoading?.value)
            }
            // checkInDesc is a plain property, not LiveData, so it is re-read only when the
            // viewModel is set or on a full pass. A null viewModel leaves the text null.
            if ((dirtyFlags and 0x2400L) != 0L && viewModel != null) {
                // read viewModel.checkInDesc
                viewModelCheckInRewardDescGetValue = viewModel.checkInDesc
            }
            if ((dirtyFlags and 0x2600L) != 0L) {
                // read viewModel.checkInHistory
                val viewModelCheckInHistory = viewModel?.checkInHistory
                updateLiveDataRegistration(9, viewModelCheckInHistory)
                viewModelCheckInHistoryGetValue = viewModelCheckInHistory?.value
            }
        }

        var checkInAccumulatedRewards: String? = null
        var checkInRewardsTitle: String? = null
        var checkInMakeUp: String? = null
        var checkInGetVip: String? = null
        var screenViewModelIsFreeMember = false
        var checkInRewardsContent: String? = null
        var androidxDatabindingViewDataBindingSafeUnboxScreenViewModelIsFreeMemberGetValue =
            false
        var checkInSetReminderTime: String? = null
        var checkInVipMembership: String? = null
        var checkInDays: String? = null
        var checkInMc: String? = null
        var checkInTimes: String? = null

        // 0x3045 is the union of the screenViewModel masks: accountStrings (0x1), userInfo (0x4)
        // and isCheckInTaskTitleEnable (0x40), plus 0x1000 and 0x2000.
        if ((dirtyFlags and 0x3045L) != 0L) {
            if ((dirtyFlags and 0x3001L) != 0L) {
                // read screenViewModel.accountStrings
                val screenViewModelAccountStrings = screenViewModel?.accountStrings
                updateLiveDataRegistration(0, screenViewModelAccountStrings)
                val screenViewModelAccountStringsGetValue = screenViewModelAccountStrings?.value
                // All ten strings come from one value. If that value is null, they all stay null
                // and their views are given null text.
                if (screenViewModelAccountStringsGetValue != null) {
                    checkInVipMembership = screenViewModelAccountStringsGetValue.check_in_vip_membership
                    checkInDays = screenViewModelAccountStringsGetValue.check_in_days
                    checkInAccumulatedRewards =
                        screenViewModelAccountStringsGetValue.check_in_accumulated_rewards
                    checkInSetReminderTime =
                        screenViewModelAccountStringsGetValue.check_in_set_reminder_time
                    checkInRewardsTitle = screenViewModelAccountStringsGetValue.check_in_rewards_title
                    checkInGetVip = screenViewModelAccountStringsGetValue.check_in_get_vip
                    checkInMc = screenViewModelAccountStringsGetValue.check_in_mc
                    checkInRewardsContent =
                        screenViewModelAccountStringsGetValue.check_in_rewards_content
                    checkInTimes = screenViewModelAccountStringsGetValue.check_in_times
                    checkInMakeUp = screenViewModelAccountStringsGetValue.check_in_make_up
                }
            }
            if ((dirtyFlags and 0x3004L) != 0L) {
                // read screenViewModel.userInfo
                val screenViewModelUserInfo = screenViewModel?.userInfo
                updateLiveDataRegistration(2, screenViewModelUserInfo)
                val screenViewModelUserInfoGetValue = screenViewModelUserInfo?.value
                // A null userInfo or a null value counts as not VIP, so the value passed to the
                // group is true.
                screenViewModelIsFreeMember = !(screenViewModelUserInfoGetValue?.isVip() ?: false)
            }
            if ((dirtyFlags and 0x3040L) != 0L) {
                // read screenViewModel.isCheckInTaskTitleEnable()
                val screenViewModelIsCheckInTaskTitleEnable =
                    screenViewModel?.isCheckInTaskTitleEnable()
                // isCheckInTaskTitleEnable() is called on each pass that reaches this point, and
                // the LiveData it returns is registered in slot 6.
                updateLiveDataRegistration(
                    6,
                    screenViewModelIsCheckInTaskTitleEnable
                )
                // The enabled flag for txtLabel is the negation of the title-enable value, with
                // null read as false. A null or false value gives true, and true gives false.
                androidxDatabindingViewDataBindingSafeUnboxScreenViewModelIsFreeMemberGetValue =
                    ViewDataBinding.safeUnbox(
                        !ViewDataBinding.safeUnbox(screenViewModelIsCheckInTaskTitleEnable?.value)
                    )
            }
        }

        // Group visibility follows userInfo only; no other block touches the group.
        if ((dirtyFlags and 0x3004L) != 0L) {
            setVisibleAnimated(this.group, screenViewModelIsFreeMember)
        }
        // Only a full pass wires the listeners and background styles, so they are set once per
        // invalidateAll and not on every data change.
        if ((dirtyFlags and 0x2000L) != 0L) {
            setBackgroundStyle(this.ema, null, true, null, null, null, null)
            setRefreshListener(this.refreshLayout, lambda2)
            setClickListenerWithDelay(this.rlSubTitle, 0, lambda6)
            setClickListenerWithDelay(this.tvServerName, 0, lambda3)
            // The toolbar navigation goes through a MultiActionClickListener wrapping lambda1, not
            // through setClickListenerWithDelay.
            this.toolbar.setNavigationOnClickListener(MultiActionClickListener(lambda1, 3))
            setBackgroundStyle(this.toolbar, null, null, true, null, null, null)
            setClickListenerWithDelay(this.txtLabel, 0, lambda4)
            setClickListenerWithDelay(this.txtFooter, 0, lambda5)
        }
        if ((dirtyFlags and 0x2500L) != 0L) {
            // Follows viewModel.loading, with null read as false.
            setSwipeRefreshing(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue)
        }
        if ((dirtyFlags and 0x2600L) != 0L) {
            // History goes to recyclerView and userCheckIns to secondaryRecyclerView. A null list
            // is handed to submitList2 unchanged.
            submitList2(this.recyclerView, viewModelCheckInHistoryGetValue)
        }
        if ((dirtyFlags and 0x2402L) != 0L) {
            submitList2(this.secondaryRecyclerView, viewModelUserCheckInsGetValue)
        }
        if ((dirtyFlags and 0x2400L) != 0L) {
            TextBindingAdapter.setText(this.textView74, viewModelCheckInRewardDescGetValue)
        }
        // txtFooter and tvServerName get their labels here, while their clicks were wired in the
        // full-pass block above.
        if ((dirtyFlags and 0x3001L) != 0L) {
            TextBindingAdapter.setText(tvServerName, checkInSetReminderTime)
            TextBindingAdapter.setText(textView73, checkInRewardsTitle)
            TextBindingAdapter.setText(textView71, checkInRewardsContent)
            TextBindingAdapter.setText(textView77, checkInAccumulatedRewards)
            TextBindingAdapter.setText(textView78, checkInTimes)
            TextBindingAdapter.setText(textView79, checkInMc)
            TextBindingAdapter.setText(textView72, checkInDays)
            TextBindingAdapter.setText(textView62, checkInVipMembership)
            TextBindingAdapter.setText(textView75, checkInGetVip)
            TextBindingAdapter.setText(txtFooter, checkInMakeUp)
        }
        if ((dirtyFlags and 0x2420L) != 0L) {
            // Capacity and max appear in separate views, each as the toString of its number.
            TextBindingAdapter.setText(this.textView76, viewModelCapacityCapacityString)
            TextBindingAdapter.setText(this.textView70, viewModelCapacityMaxString)
        }
        // txtLabel takes its enabled state from the screenViewModel flag but its text from
        // viewModel.todayTask, so the two update on different bits.
        if ((dirtyFlags and 0x3040L) != 0L) {
            setEnabledState(this.txtLabel, androidxDatabindingViewDataBindingSafeUnboxScreenViewModelIsFreeMemberGetValue)
        }
        if ((dirtyFlags and 0x2408L) != 0L) {
            TextBindingAdapter.setText(this.txtLabel, viewModelCheckInTodayTaskGetValue)
        }
        // txtFooter works the same way: its text comes from accountStrings and its enabled state
        // from viewModel.isEnable.
        if ((dirtyFlags and 0x2410L) != 0L) {
            setEnabledState(this.txtFooter, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue)
        }
        if ((dirtyFlags and 0x2480L) != 0L) {
            // The tip is rendered as HTML rather than as plain text.
            setHtmlText(this.txtTips, viewModelCheckInTodayTipsGetValue)
        }
    }


    /**
     * Maps the layout ids of views known only by id to their slots 22 to 28 in the mapped array.
     * The map is shared by every instance and filled once, when the class is loaded.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.shapeTitle, 22)
            sViewsWithIds.put(R.id.shape1, 23)
            sViewsWithIds.put(R.id.barrier, 24)
            sViewsWithIds.put(R.id.shape2, 25)
            sViewsWithIds.put(R.id.shape3, 26)
            sViewsWithIds.put(R.id.guideline, 27)
            sViewsWithIds.put(R.id.imageView39, 28)
        }
    }
}
