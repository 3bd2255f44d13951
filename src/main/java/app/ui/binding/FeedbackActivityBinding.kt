/*
 * Binds the feedback screen's views to three variables. A VideoViewModel presenter holds the
 * feedback text, email, submit state and attachment LiveData. A FeedbackActivity stateHolder is
 * read only by onClick, and a MainViewModel supplies localized strings and a badge flag. Setters
 * and LiveData changes OR bits into dirtyFlags, and executeBindings snapshots them and updates
 * only the views whose mask intersects. Two InverseBindingListeners copy typed text back into the
 * presenter, and six ClickHandler ids route clicks to onClick.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.b.R
import com.google.android.material.imageview.ShapeableImageView
import compat.ActivityStarter
import app.request.launch
import feedback2.FeedbackActivity
import feedback2.FeedbackHistoryActivity
import app.viewmodel.MainViewModel
import app.model.ads.PreviewPictureActivity
import app.model.ads.UrlBundleWriter
import app.ui3.TouchListeners
import ui.ViewBindingAdapters
import app.adapter.LoadingRequestConfigurer
import app.adapter.SaveFeedbackCoroutine
import app.adapter.VideoViewModel

class FeedbackActivityBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : InputBindingBase(component, view, bindings[7] as EditText, bindings[6] as ImageView, bindings[9] as ImageView, bindings[8] as ShapeableImageView, bindings[3] as ImageView, bindings[15] as ImageView, bindings[2] as TextView), ClickHandler.ClickListener {
    /**
     * Runs when the feedback EditText changes and pushes its text into presenter.keywordLive. That
     * change comes back through LiveData slot 2 (bit 4) and rebinds feedbackInput. Does nothing
     * while presenter is null.
     */
    val feedbackInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val feedbackInputTextString = TextBindingAdapter.getTextString(feedbackInput)
            val feedbackActivityPresenter = presenter
            feedbackActivityPresenter?.keywordLive?.let { it.setValue(feedbackInputTextString) }
        }
    }
    /**
     * Same path for the email EditText: its text goes into presenter.urlLive, which is observed as
     * slot 4 (bit 16).
     */
    val emailInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val emailInputTextString = TextBindingAdapter.getTextString(emailInput)
            val feedbackActivityPresenter = presenter
            feedbackActivityPresenter?.urlLive?.let { it.setValue(emailInputTextString) }
        }
    }
    /**
     * Bits: 1 resultLive, 2 countriesState, 4 keywordLive, 8 badgeState, 16 urlLive, 32 presenter,
     * 64 stateHolder, 128 viewModel, 256 full rebind. 512 and 1024 are added only inside
     * executeBindings. Starts at -1, but init replaces that with 256.
     */
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val backButton: ImageView
    val uploadTipsText: TextView
    val confirmView: TextView
    val badgeView: ShapeableImageView
    val emailInput: EditText
    val clearEmailClick: ClickHandler
    val clearFileClick: ClickHandler
    val pickFileClick: ClickHandler
    val submitClick: ClickHandler
    val backClick: ClickHandler
    val historyClick: ClickHandler

    /**
     * mapBindings fills 16 slots: tagged views go in by their index, and the four ids in
     * sViewsWithIds land in slots 12 to 15. Slot 15 (imgPlay) is passed to the base class.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds))

    /**
     * Clears the layout tags from the views and tags the root view with this binding. The
     * ClickHandler ids must match the branches of onClick. invalidateAll comes last, so the first
     * pass sees every field assigned.
     */
    init {
        feedbackInput.tag = null
        clearEmailButton.tag = null
        imgDelete.tag = null
        imgFile.tag = null
        historyButton.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        backButton = bindings[1] as ImageView
        backButton.tag = null
        uploadTipsText = bindings[10] as TextView
        uploadTipsText.tag = null
        confirmView = bindings[11] as TextView
        confirmView.tag = null
        badgeView = bindings[4] as ShapeableImageView
        badgeView.tag = null
        emailInput = bindings[5] as EditText
        emailInput.tag = null
        title.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        clearEmailClick = ClickHandler(this, 3)
        clearFileClick = ClickHandler(this, 5)
        pickFileClick = ClickHandler(this, 4)
        submitClick = ClickHandler(this, 6)
        backClick = ClickHandler(this, 1)
        historyClick = ClickHandler(this, 2)
        invalidateAll()
    }

    /**
     * Dispatches on the id each ClickHandler was built with. Branches that need presenter or
     * stateHolder do nothing while it is null.
     */
    override fun onClick(type: Int) {
        when (type) {
            1 -> {
                val feedbackActivity = stateHolder
                feedbackActivity?.finish()
            }
            2 -> {
                val feedbackActivity = stateHolder
                if (feedbackActivity != null) {
                    val intent = Intent(feedbackActivity, FeedbackHistoryActivity::class.java)
                    feedbackActivity.startActivity(intent)
                }
            }
            3 -> {
                val feedbackActivityPresenter = presenter
                if (feedbackActivityPresenter != null) {
                    // Sets "" instead of null. That keeps hasEmail true in executeBindings but
                    // makes emailNotEmpty false, so the clear button hides.
                    feedbackActivityPresenter.urlLive.setValue("")
                }
            }
            4 -> {
                val feedbackActivity2 = stateHolder ?: return
                // Reads the attachment from the activity's viewModel. If none is picked, it opens
                // the picker; an image opens PreviewPictureActivity; anything else is routed to
                // the player path with its uri string.
                val uri = feedbackActivity2.viewModel.coverUri.value
                if (uri == null) {
                    // Nothing picked yet: let the user choose an image or a video
                    feedbackActivity2.attachmentPicker.launch(arrayOf("image/*", "video/*"))
                    return
                }
                if (feedbackActivity2.viewModel.isImage) {
                    val uriStr = uri.toString()
                    val startIntent = Intent(feedbackActivity2, PreviewPictureActivity::class.java)
                    val bundle = Bundle()
                    UrlBundleWriter(uriStr).invoke(bundle)
                    startIntent.putExtras(bundle)
                    ActivityStarter.startActivity(feedbackActivity2, startIntent, null)
                    return
                }
                ARouter.getInstance().build("/main/LPlayerActivity").withString("uri", uri.toString()).navigation()
                return
            }
            5 -> {
                val feedbackActivityPresenter = presenter
                if (feedbackActivityPresenter != null) {
                    // Clears both the attachment uri and its url string on the presenter.
                    feedbackActivityPresenter.coverUri.setValue(null)
                    feedbackActivityPresenter.attachmentUrl = ""
                }
            }
            6 -> {
                val feedbackActivity3 = stateHolder ?: return
                val videoViewModel = feedbackActivity3.viewModel
                // Each extra defaults to 0 when it is missing, and the value is null when the
                // activity has no intent. All three are handed to SaveFeedbackCoroutine, launched
                // on the view model together with a LoadingRequestConfigurer for that same view
                // model.
                val int1 = feedbackActivity3.intent?.getIntExtra("videoId", 0)
                val int2 = feedbackActivity3.intent?.getIntExtra("seasonsIndex", 0)
                val int3 = feedbackActivity3.intent?.getIntExtra("episodesIndex", 0)
                videoViewModel.launch({ SaveFeedbackCoroutine(videoViewModel, int1, int2, int3)() }, LoadingRequestConfigurer(videoViewModel))
            }
        }
    }

    override fun executeBindings() {
        var j: Long
        // Snapshots and clears the flags under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val feedbackActivityPresenter = presenter
        val mainViewModel = viewModel
        // Bit 256 is set only by invalidateAll, so the touch listener is picked and installed only
        // on a full rebind.
        val touchListener: View.OnTouchListener? = if (j and 256L != 0L) TouchListeners else null
        var submitEnabled = false
        var feedbackText: String? = null
        var emailText: String? = null
        var hasEmail = false
        // 309 is the union of the three presenter masks (289, 292, 304). Each inner branch also
        // re-registers its LiveData slot, so a newly set presenter gets observed.
        if (j and 309L != 0L) {
            if (j and 289L != 0L) {
                val autoRefresh = feedbackActivityPresenter?.resultLive
                updateLiveDataRegistration(0, autoRefresh)
                // A null presenter, LiveData or value unboxes to false and disables the submit
                // view. 289 is 256 + 32 + 1.
                submitEnabled = ViewDataBinding.safeUnbox(autoRefresh?.value)
            }
            if (j and 292L != 0L) {
                val feedbackTextLive = feedbackActivityPresenter?.keywordLive
                updateLiveDataRegistration(2, feedbackTextLive)
                feedbackText = feedbackTextLive?.value
            }
            if (j and 304L != 0L) {
                val email = feedbackActivityPresenter?.urlLive
                updateLiveDataRegistration(4, email)
                emailText = email?.value
                hasEmail = emailText != null
                if (j and 304L != 0L) {
                    // 1024 marks a non-null email, 512 a null one
                    j = if (hasEmail) j or 1024L else j or 512L
                }
            }
        }
        var feedback: String? = null
        var accountEmail: String? = null
        var feedbackQuestion: String? = null
        var feedbackTipsUploadFileSize: String? = null
        var confirm: String? = null
        var showBadge = false
        // 394 joins the two viewModel masks: 386 for the strings and 392 for the badge. Each
        // branch re-registers its own slot.
        if (j and 394L != 0L) {
            if (j and 386L != 0L) {
                val countriesState = mainViewModel?.countriesState
                updateLiveDataRegistration(1, countriesState)
                val strings = countriesState?.value
                // If the strings object is null, all five texts stay null and are bound as null.
                if (strings != null) {
                    accountEmail = strings.account_email
                    feedbackQuestion = strings.feedback_question
                    feedbackTipsUploadFileSize = strings.feedback_tips_upload_file_size
                    confirm = strings.c_confirm
                    feedback = strings.feedback
                }
            }
            if (j and 392L != 0L) {
                val badgeState = mainViewModel?.badgeState
                updateLiveDataRegistration(3, badgeState)
                // A null badge value counts as false and hides the badge.
                showBadge = ViewDataBinding.safeUnbox(badgeState?.value)
            }
        }
        // Worked cases: urlLive "" gives hasEmail true and bit 1024 but emailNotEmpty false; "x"
        // gives true; null sets 512, so this is false.
        val emailNotEmpty = if (j and 1024L != 0L) emailText != null && emailText.isNotEmpty() else false
        val emailDirty = j and 304L
        // The clear-email button shows only for a non-null, non-empty email. It is re-evaluated
        // only when bit 16, 32 or 256 is set.
        val showClearEmail = if (emailDirty != 0L) (if (hasEmail) emailNotEmpty else false) else false
        // Hints and labels change only when viewModel, its strings LiveData, or a full rebind is
        // marked.
        if (j and 386L != 0L) {
            feedbackInput.hint = feedbackQuestion
            TextBindingAdapter.setText(uploadTipsText, feedbackTipsUploadFileSize)
            TextBindingAdapter.setText(confirmView, confirm)
            emailInput.hint = accountEmail
            TextBindingAdapter.setText(title, feedback)
        }
        if (j and 292L != 0L) {
            TextBindingAdapter.setText(feedbackInput, feedbackText)
        }
        // Watchers and click handlers are attached once per invalidateAll. They read presenter and
        // stateHolder when the event fires, so changing those variables needs no reattachment.
        if (j and 256L != 0L) {
            TextBindingAdapter.setTextWatcher(feedbackInput, this.feedbackInputandroidTextAttrChanged)
            ViewBindingAdapters.onViewClick(clearEmailButton, 0, clearEmailClick)
            ViewBindingAdapters.onViewClick(imgDelete, 0, clearFileClick)
            ViewBindingAdapters.onViewClick(imgFile, 0, pickFileClick)
            ViewBindingAdapters.onViewClick(historyButton, 0, historyClick)
            rootLayout.setOnTouchListener(touchListener)
            ViewBindingAdapters.onViewClick(backButton, 0, backClick)
            ViewBindingAdapters.onViewClick(confirmView, 0, submitClick)
            TextBindingAdapter.setTextWatcher(emailInput, this.emailInputandroidTextAttrChanged)
        }
        // Writing emailText back into emailInput completes the two-way loop that starts in the
        // email watcher.
        if (emailDirty != 0L) {
            ViewBindingAdapters.setVisible(clearEmailButton, showClearEmail)
            TextBindingAdapter.setText(emailInput, emailText)
        }
        if (j and 289L != 0L) {
            confirmView.isEnabled = submitEnabled
        }
        if (j and 392L != 0L) {
            ViewBindingAdapters.setVisible(badgeView, showBadge)
        }
    }

    /**
     * Returns true while any bit is still waiting for executeBindings, including bit 64.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0.toLong()) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 256, which is part of every view mask.
            dirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * i is the LiveData slot passed to updateLiveDataRegistration (0 resultLive, 1 countriesState,
     * 2 keywordLive, 3 badgeState, 4 urlLive) and maps to bit 1 shl i. Only a change with i2 == 0
     * is accepted; returning false means no rebind is requested.
     */
    override fun onFieldChange(i: Int, o: Any?, i2: Int): Boolean {
        when (i) {
            0 -> if (i2 != 0) {
                return false
            } else {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
            1 -> if (i2 != 0) {
                return false
            } else {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
            2 -> if (i2 != 0) {
                return false
            } else {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
            3 -> if (i2 != 0) {
                return false
            } else {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
            4 -> if (i2 != 0) {
                return false
            } else {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Id 44 sets presenter (bit 32), 17 sets stateHolder (bit 64) and 16 sets viewModel (bit 128).
     * Each one notifies observers of that id and requests a rebind. An unknown id returns false.
     */
    override fun setVariable(i: Int, o: Any?): Boolean {
        when (i) {
            44 -> {
                presenter = o as VideoViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                notifyPropertyChanged(44)
                requestRebind()
                return true
            }
            17 -> {
                stateHolder = o as FeedbackActivity?
                synchronized(this) {
                    // Bit 64 belongs to no mask in executeBindings, so this pass changes no view.
                    // onClick reads stateHolder directly.
                    dirtyFlags = dirtyFlags or 64
                }
                notifyPropertyChanged(17)
                requestRebind()
                return true
            }
            16 -> {
                viewModel = o as MainViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 128
                }
                notifyPropertyChanged(16)
                requestRebind()
                return true
            }
            else -> return false
        }
    }

    companion object {
        /**
         * Maps layout ids that have no binding expressions to slots 12 to 15 of the mapBindings
         * array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTitle, 12)
            sViewsWithIds.put(R.id.ly_email, 13)
            sViewsWithIds.put(R.id.constraintLayout2, 14)
            sViewsWithIds.put(R.id.imgPlay, 15)
        }
    }
}
