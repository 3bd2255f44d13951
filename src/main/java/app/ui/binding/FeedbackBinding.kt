/*
 * Binds a feedback screen's views to a FeedbackMsgActivity and a MainViewModel, and sends the
 * views' clicks, swipe-refresh and text edits back to the activity. onFieldChange handles observed
 * LiveData changes and setVariable handles variable assignments, and both OR bits into
 * mDirtyFlags. executeBindings then takes and clears those flags under the lock and updates only
 * the views whose masks match. Bit 0x80, set by invalidateAll, matches every mask, so it is the
 * pass that also attaches the listeners. Each LiveData is re-registered under a fixed local id,
 * which onFieldChange maps back to its dirty bit.
 */
package app.ui.binding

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
import adapters.TextBindingAdapter
import callback.ClickHandler
import callback.RefreshHandler
import app.ui3.NonNullLiveData
import app.ui3.TouchListeners
import app.ui3.setAdapter
import app.ui3.setClickListenerWithDelay
import app.ui3.setEnabledState
import app.ui3.setRefreshListener
import app.ui3.setSwipeRefreshing
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import app.viewmodel.MainViewModel
import com.b.R
import feedback2.FeedbackMsgActivity

// The bound views come from the mapped bindings array, so the public constructor maps them first.
class FeedbackBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FeedbackBindingBase(
    bindingComponent,
    root,
    bindings[3] as ConstraintLayout,
    bindings[7] as ConstraintLayout,
    bindings[9] as EditText,
    bindings[8] as ImageView,
    bindings[6] as RecyclerView,
    bindings[5] as SwipeRefreshLayout,
    bindings[4] as TextView,
    bindings[10] as TextView,
    bindings[2] as TextView
),
    RefreshHandler.CheckedListener,
    ClickHandler.ClickListener {

    /**
     * Maps the 13 views under root into the array the private constructor reads. Slots 11 and 12
     * come from sViewsWithIds and are not kept as fields.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    )

    /**
     * The reverse half of the two-way feedback text binding. It reads the EditText's current text
     * and writes it into the activity's inputText, which submit later sends. It does nothing when
     * no activity is bound.
     */
    val feedbackTextChanged: InverseBindingListener =
        InverseBindingListener {
            val feedbackTextString = TextBindingAdapter.getTextString(feedbackText)
            val listener = this@FeedbackBinding.activity
            if (listener != null) {
                val postFeedback = listener.inputText
                if (postFeedback != null) {
                    postFeedback.setValue(feedbackTextString)
                }
            }
        }
    /**
     * Pending updates as bits: 0x1 strings state, 0x2 refreshing, 0x4 input text, 0x8 messages,
     * 0x10 canSend, 0x20 activity variable, 0x40 view model variable, 0x80 full rebind. It is read
     * and written only under this object's lock.
     */
    var mDirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val pictureView: ImageView
    val refreshListener: RefreshHandler
    val pickMediaListener: ClickHandler
    val closeListener: ClickHandler
    val submitListener: ClickHandler

    init {
        loadingLayout.tag = null
        contentLayout.tag = null
        feedbackText.tag = null
        pickMediaView.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        pictureView = bindings[1] as ImageView
        pictureView.tag = null
        pictureList.tag = null
        refreshLayout.tag = null
        finishedText.tag = null
        postText.tag = null
        detailsText.tag = null
        // Stores this binding in the root view's tag so it can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The source ids given here come back in onRefresh and onClick: 1 closes, 2 refreshes, 3
        // picks media, 4 submits.
        refreshListener = RefreshHandler(this, 2)
        pickMediaListener = ClickHandler(this, 3)
        closeListener = ClickHandler(this, 1)
        submitListener = ClickHandler(this, 4)
        // The listeners are created before this call because the 0x80 pass it requests attaches
        // them.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them. The value 128 (0x80) alone satisfies every
            // mask tested in executeBindings.
            mDirtyFlags = 128
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings. Unknown
        // ids return false, meaning nothing needs a rebind.
        when (localFieldId) {
            0 -> return onChangeViewModelCountriesState(
                `object` as NonNullLiveData<*>,
                fieldId
            )

            1 -> return onChangeActivityRefreshing(`object` as MutableLiveData<*>, fieldId)
            2 -> return onChangeActivityPostFeedback(`object` as MutableLiveData<*>, fieldId)
            3 -> return onChangeActivityFeedbackImages(`object` as MutableLiveData<*>, fieldId)
            4 -> return onChangeActivityHasImage(`object` as LiveData<*>, fieldId)
        }
        return false
    }

    private fun onChangeViewModelCountriesState(
        viewModelCountriesState: NonNullLiveData<*>,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the whole value, marks the bit dirty. The four handlers
        // below follow the same rule.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeActivityRefreshing(activityRefreshing: MutableLiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeActivityPostFeedback(
        activityPostFeedback: MutableLiveData<*>,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeActivityFeedbackImages(
        activityFeedbackImages: MutableLiveData<*>,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeActivityHasImage(activityHasImage: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * sourceId is ignored, so any refresh source asks the activity to refresh with true.
     */
    override fun onRefresh(sourceId: Int) {
        val managerFragmentActivity = this.activity
        if (managerFragmentActivity != null) {
            managerFragmentActivity.refresh(true)
        }
    }

    /**
     * Ids 1, 3 and 4 match the close, pick-media and submit listeners created in init. Any other
     * id does nothing.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val managerFragmentActivity2 = this.activity
                managerFragmentActivity2?.finish()
            }

            3 -> {
                val managerFragmentActivity = this.activity
                if (managerFragmentActivity != null) {
                    // Lets the user choose any image or video MIME type.
                    managerFragmentActivity.pickLauncher.launch(arrayOf("image/*", "video/*"))
                }
            }

            4 -> {
                val activity1 = this.activity
                if (activity1 != null) {
                    // Submits the current inputText value, which feedbackTextChanged keeps in step
                    // with the EditText.
                    activity1.submitFeedback(
                        activity1.inputText.value,
                        null,
                        false
                    )
                }
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val listener = this.activity
        val viewModel = this.viewModel
        // The touch listener object is passed only on a full rebind. It is applied only under the
        // same 0x80 test, so its null value on other passes is never set.
        val textListener = if ((dirtyFlags and 0x80L) != 0L) TouchListeners else null
        var swipeRefreshing = false
        var feedbackMessage: String? = null
        var showContent = false
        var showFinished = false
        var hasImage = false
        var title: String? = null
        var finished: String? = null
        var activityPostFeedback: String? = null
        var hint: String? = null

        // 0xA2 covers a full rebind, a new activity or a refreshing change. Re-registering under
        // id 1 moves observation to the current activity's LiveData, and safeUnbox turns a null
        // value into false.
        if ((dirtyFlags and 0xA2L) != 0L) {
            val refreshing = listener?.refreshing
            this.updateLiveDataRegistration(1, refreshing)
            swipeRefreshing = ViewDataBinding.safeUnbox(refreshing?.value)
        }
        if ((dirtyFlags and 0xA4L) != 0L) {
            val postFeedback = listener?.inputText
            this.updateLiveDataRegistration(2, postFeedback)
            feedbackMessage = postFeedback?.value
        }
        // This is null when the 0xA8 bits are clear. submitList2 runs under the same mask, so a
        // skipped branch never submits null.
        val feedbackImages = if ((dirtyFlags and 0xA8L) != 0L) {
            val messagesState = listener?.messages
            this.updateLiveDataRegistration(3, messagesState)
            messagesState?.value
        } else {
            null
        }
        if ((dirtyFlags and 0xA0L) != 0L) {
            // With no activity the state is 0, so content shows and the finished layout hides. For
            // example, feedbackState 2 gives showContent false and showFinished true.
            val stateArg = if (listener != null) listener.feedbackState else 0
            showContent = stateArg != 2
            showFinished = stateArg == 2
        }
        // feedbackState and messageAdapter are read as plain values, not observed LiveData. They
        // refresh only when the activity changes or on a full rebind (0xA0).
        val adapter = if ((dirtyFlags and 0xA0L) != 0L) listener?.messageAdapter else null
        if ((dirtyFlags and 0xB0L) != 0L) {
            val hasImageState = listener?.canSend
            this.updateLiveDataRegistration(4, hasImageState)
            hasImage = ViewDataBinding.safeUnbox(hasImageState?.value)
        }

        // 0xC1 covers a full rebind, a new view model or a countriesState change. When the state
        // or its value is null, the four strings stay null, so the texts and the hint are set to
        // null.
        if ((dirtyFlags and 0xC1L) != 0L) {
            val state = viewModel?.countriesState

            this.updateLiveDataRegistration(0, state)

            val countriesState = state?.value
            if (countriesState != null) {
                title = countriesState.feedback_details
                finished = countriesState.feedback_finished
                activityPostFeedback = countriesState.feedback_post
                hint = countriesState.feedback_hint_feedback_msg
            }
        }
        if ((dirtyFlags and 0xA0L) != 0L) {
            // loadingLayout follows showFinished and contentLayout follows showContent, so the two
            // always receive opposite values.
            setVisibleAnimated(loadingLayout, showFinished)
            setVisibleAnimated(contentLayout, showContent)
            setAdapter(pictureList, adapter)
        }
        if ((dirtyFlags and 0xC1L) != 0L) {
            this.feedbackText.hint = hint
            TextBindingAdapter.setText(finishedText, finished)
            TextBindingAdapter.setText(postText, activityPostFeedback)
            TextBindingAdapter.setText(detailsText, title)
        }
        if ((dirtyFlags and 0xA4L) != 0L) {
            TextBindingAdapter.setText(this.feedbackText, feedbackMessage)
        }
        // The inverse text watcher and all click, touch and refresh listeners are attached only on
        // passes that include 0x80.
        if ((dirtyFlags and 0x80L) != 0L) {
            TextBindingAdapter.setTextAttrChanged(this.feedbackText, this.feedbackTextChanged)
            this.pickMediaView.setClickListenerWithDelay(0, pickMediaListener)
            rootLayout.setOnTouchListener(textListener)
            pictureView.setClickListenerWithDelay(0, closeListener)
            refreshLayout.setRefreshListener(refreshListener)
            postText.setClickListenerWithDelay(0, submitListener)
        }
        if ((dirtyFlags and 0xA8L) != 0L) {
            pictureList.submitList2(feedbackImages)
        }
        if ((dirtyFlags and 0xA2L) != 0L) {
            refreshLayout.setSwipeRefreshing(swipeRefreshing)
        }
        if ((dirtyFlags and 0xB0L) != 0L) {
            // The submit control's enabled state follows canSend. It is false when there is no
            // activity or the value is null.
            postText.setEnabledState(hasImage)
        }
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Returns false for any id other than 17 and 16, so the caller learns the variable was not
        // handled here.
        var bindingVariableChanged = true
        when (variableId) {
            17 -> {
                // Setting the activity marks 0x20, which every activity-dependent mask includes,
                // so all of its LiveData are re-registered on the next pass.
                activity = value as FeedbackMsgActivity?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                notifyPropertyChanged(17)
                this.requestRebind()
            }

            16 -> {
                viewModel = value as MainViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                notifyPropertyChanged(16)
                this.requestRebind()
            }

            else -> {
                bindingVariableChanged = false
            }
        }
        return bindingVariableChanged
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Ids of views that have no bound field; mapBindings places them in slots 11 and 12.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.clTitle, 11)
            sViewsWithIds.put(R.id.imageView33, 12)
        }
    }
}
