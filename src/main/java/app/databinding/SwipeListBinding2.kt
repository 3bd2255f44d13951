/*
 * Binds a feedback conversation screen to a FeedbackActivity2 that holds all of its state:
 * loading, input text, message items, an expanded flag, a feedback state and the adapter. Those
 * values drive the swipe refresh, the message list, the input field, the send control's enabled
 * state, and whether the input row or the status row shows. Taps and swipe refresh call back into
 * the same activity. The activity is the only variable, set through setVariable with id 17, and
 * mDirtyFlags tracks what executeBindings must redo. Listeners and the text watcher are attached
 * once, in the pass after invalidateAll.
 */
package app.databinding

import app.ui.adapter2.FeedbackMessageAdapter as FeedbackAdapter
import adapters.TextBindingAdapter
import android.app.Activity
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickHandler
import w4.RefreshActionListener
import com.a.R
import app.feedback.FeedbackActivity2
import app.ui3.TouchListeners
import app.ui3.setAdapter
import app.ui3.setClickListenerWithDelay
import app.ui3.setEnabledState
import app.ui3.setRefreshListener
import app.ui3.setSwipeRefreshing
import app.ui3.setVisibleAnimated
import app.ui3.submitList2

/**
 * SearchListBinding receives seven views by array index and stores them under its own names;
 * several are exposed again below under this layout's names.
 */
class SwipeListBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SearchListBinding(
    bindingComponent, view, bindings[2] as ConstraintLayout,
    bindings[5] as ConstraintLayout,
    bindings[7] as EditText,
    bindings[6] as ImageView,
    bindings[4] as RecyclerView,
    bindings[3] as SwipeRefreshLayout,
    bindings[8] as TextView
), ClickHandler.ClickListener, RefreshActionListener.RefreshCallback {

    // two-way binding: input text -> activity.inputText
    val searchInputTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Writes each edit of searchInput into activity.inputText, which is watched as slot 1;
        // sendMessage later reads the typed text from that LiveData.
        override fun onChange() {
            val text = TextBindingAdapter.getTextString(searchInput)
            val activity: FeedbackActivity2? = mActivity
            if (activity != null) {
                val inputText = activity.inputText
                if (inputText != null) {
                    inputText.value = text
                }
            }
        }
    }

    /** The bound screen, kept in the base's viewModel field. */
    var mActivity: FeedbackActivity2?
        get() = viewModel
        set(value) {
            // Assigning directly only stores the value; setVariable(17, ...) also marks 0x10 and
            // schedules a pass.
            viewModel = value
        }

    /** The base's views under this layout's names: the closed-thread status, the input row, the attach icon and send. */
    val statusLayout: ConstraintLayout get() = headerLayout
    val inputLayout: ConstraintLayout get() = contentLayout
    val addImage: ImageView get() = searchIcon
    val sendText: TextView get() = emptyText

    /**
     * Bits mean: 0x1 loading, 0x2 input text, 0x4 items, 0x8 stateExpanded changed; 0x10 activity
     * set; 0x20 full pass. init replaces the starting -1 with 0x20.
     */
    var mDirtyFlags = -1L
    val rootLayout2: ConstraintLayout
    val logoImage: ImageView
    val mCallback3: ClickHandler
    val mCallback1: ClickHandler
    val mCallback4: ClickHandler
    /**
     * Callbacks 1, 3 and 4 serve logoImage, addImage and sendText; mCallback2 passes swipe refresh
     * to onRefresh.
     */
    val mCallback2: RefreshActionListener

    /**
     * mapBindings fills a 13-slot array, placing id-only views through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds)
    )

    init {
        // These results are discarded; each cast still throws if the view at that slot has another
        // type.
        bindings[9] as ConstraintLayout
        bindings[11] as ImageView
        bindings[12] as TextView
        bindings[10] as TextView
        statusLayout.tag = null
        inputLayout.tag = null
        searchInput.tag = null
        addImage.tag = null
        rootLayout2 = bindings[0] as ConstraintLayout
        rootLayout2.tag = null
        logoImage = bindings[1] as ImageView
        logoImage.tag = null
        resultList.tag = null
        refreshLayout.tag = null
        sendText.tag = null
        // Registers this binding on the root view so the library can find it from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback3 = ClickHandler(this, 3)
        mCallback1 = ClickHandler(this, 1)
        mCallback4 = ClickHandler(this, 4)
        mCallback2 = RefreshActionListener(this, 2)
        invalidateAll()
    }

    /**
     * sourceId is unused; every pull reloads through refresh(true), and nothing happens without an
     * activity.
     */
    override fun onRefresh(sourceId: Int) {
        val activity: FeedbackActivity2? = mActivity
        if (activity != null) {
            activity.refresh(true)
        }
    }

    /**
     * Ids 1, 3 and 4 come from the ClickHandlers; each branch does nothing when the activity is
     * null.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity: Activity? = mActivity
                if (activity != null) {
                    activity.finish()
                }
            }
            3 -> {
                val activity: FeedbackActivity2? = mActivity
                if (activity != null) {
                    activity.pickPictureLauncher.launch(arrayOf("image/*", "video/*"))
                }
            }
            4 -> {
                val activity: FeedbackActivity2? = mActivity
                if (activity != null) {
                    // Sends whatever inputText holds now, which the text watcher keeps in step
                    // with searchInput.
                    activity.sendMessage(activity.inputText.value, null, false)
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and zeroed under the lock, so changes during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val activity: FeedbackActivity2? = mActivity
        val initialFlags = dirtyFlags and 0x20L
        val rootLayoutOnTouch: View.OnTouchListener? =
            if (initialFlags != 0L) TouchListeners else null
        var refreshing = false
        var text: String? = null
        var items: List<*>? = null
        var adapter: FeedbackAdapter? = null
        var showStatus = false
        var sendEnabled = false
        var showInput = false
        // 0x3f covers every field bit plus 0x10 and 0x20. Each inner mask is 0x30 with one field
        // bit, for example 0x31 for loading.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val loadingLiveData = activity?.loadingLiveData
                updateLiveDataRegistration(0, loadingLiveData)
                refreshing = ViewDataBinding.safeUnbox(loadingLiveData?.value)
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val inputTextLiveData = activity?.inputText
                updateLiveDataRegistration(1, inputTextLiveData)
                text = inputTextLiveData?.value
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val itemsLiveData = activity?.itemsLiveData
                updateLiveDataRegistration(2, itemsLiveData)
                items = itemsLiveData?.value
            }
            if ((dirtyFlags and 0x30L) != 0L) {
                // feedbackState and adapter are read without a LiveData registration, so only
                // setting the activity or a full pass refreshes them.
                val feedbackState: Int
                if (activity != null) {
                    feedbackState = activity.feedbackState.value
                    adapter = activity.adapter
                } else {
                    feedbackState = 0
                    adapter = null
                }
                // A state of 2 shows the status row and hides the input row; any other value,
                // including 0 when the activity is null, does the reverse.
                showInput = feedbackState != 2
                showStatus = feedbackState == 2
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val stateExpanded = activity?.stateExpanded
                updateLiveDataRegistration(3, stateExpanded)
                // A null stateExpanded unboxes to false, leaving sendText disabled.
                sendEnabled = ViewDataBinding.safeUnbox(stateExpanded?.value)
            }
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            setVisibleAnimated(statusLayout, showStatus)
            setVisibleAnimated(inputLayout, showInput)
            // The adapter is installed before submitList2 runs further down when both masks match
            // in one pass.
            setAdapter(resultList, adapter)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextBindingAdapter.setText(searchInput, text)
        }
        // 0x20 is only set by invalidateAll: listeners are bound once
        if (initialFlags != 0L) {
            TextBindingAdapter.setTextWatcher(searchInput, searchInputTextAttrChanged)
            setClickListenerWithDelay(addImage, 0, mCallback3)
            // Here rootLayoutOnTouch is TouchListeners, since it was chosen by the same 0x20 test.
            rootLayout2.setOnTouchListener(rootLayoutOnTouch)
            setClickListenerWithDelay(logoImage, 0, mCallback1)
            setRefreshListener(refreshLayout, mCallback2)
            setClickListenerWithDelay(sendText, 0, mCallback4)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            submitList2(resultList, items)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // The swipe spinner follows loadingLiveData; null counts as not refreshing.
            setSwipeRefreshing(refreshLayout, refreshing)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            setEnabledState(sendText, sendEnabled)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x20; every mask includes it, so the first pass reads all values.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 17 is known here; any other id returns false, telling the caller this layout has no
     * such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            mActivity = variable as FeedbackActivity2?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slots match the updateLiveDataRegistration calls: 0 loading, 1 input text, 2 items, 3
     * stateExpanded. A true result makes the library request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeActivityLoadingLiveData(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeActivityInputText(`object` as MutableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeActivityItemsLiveData(`object` as MutableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeActivityStateExpanded(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeActivityLoadingLiveData(
        activityLoadingLiveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks the bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeActivityInputText(
        activityInputText: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeActivityItemsLiveData(
        activityItems: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeActivityStateExpanded(
        activityStateExpanded: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps resource ids of views without binding expressions to slots 9 to 12 of the array
            // mapBindings fills.
            sViewsWithIds.put(R.id.clTitle, 9)
            sViewsWithIds.put(R.id.tvTitle, 10)
            sViewsWithIds.put(R.id.imageView33, 11)
            sViewsWithIds.put(R.id.textView46, 12)
        }
    }
}
