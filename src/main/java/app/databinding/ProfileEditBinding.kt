/*
 * Binds a feedback form layout to a FeedbackViewModel, a FeedbackActivity and a MainViewModel. It
 * pushes their LiveData values into views and routes six click sources back to those objects.
 * Setting a variable, or a change in an observed LiveData, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags and refreshes only the views whose
 * masks overlap them. The two text fields write back through InverseBindingListeners, so edits
 * reach viewModel.name and viewModel.email. Listeners and click handlers are attached only in the
 * pass that follows invalidateAll, which the init block calls once.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import callback.ClickHandler
import com.a.R
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.imageview.ShapeableImageView
import app.coroutine.CoroutineLauncher
import app.feedback.BannerAdView
import app.feedback.FeedbackActivity
import app.feedback.FeedbackHistoryActivity
import app.feedback2.FeedbackViewModel
import app.feedback2.LoadWithLoadingRequest
import app.feedback2.SaveFeedbackContinuation
import app.model.ads.PreviewPictureActivity
import app.model.ads.UrlBundleWriter
import app.ui3.NonNullLiveData
import app.ui3.TouchListeners
import app.ui3.setClickListenerWithDelay
import app.ui3.setVisibleAnimated
import app.viewmodel.MainViewModel

/**
 * Seven views from the mapped array go to SearchBarBinding by index. The base stores them under
 * its own field names, and the getters below give them this layout's names again.
 */
class ProfileEditBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SearchBarBinding(
    bindingComponent, view,
    bindings[10] as BannerAdView,
    bindings[6] as EditText,
    bindings[5] as ImageView,
    bindings[8] as ImageView,
    bindings[7] as ShapeableImageView,
    bindings[2] as ImageView,
    bindings[15] as ImageView
), ClickHandler.ClickListener {
    // two-way binding: content text -> viewModel.name
    val contentTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs on each edit of contentEdit once the watcher is attached in the first pass. With no
        // view model, or no name LiveData, the typed text is dropped.
        override fun onChange() {
            val text = TextBindingAdapter.getTextString(contentEdit)
            val viewModel: FeedbackViewModel? = mViewModel
            if (viewModel != null) {
                val name = viewModel.name
                if (name != null) {
                    name.value = text
                }
            }
        }
    }

    // two-way binding: email text -> viewModel.email
    val emailTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Same path as the content listener, but reads inputEdit and writes viewModel.email. That
        // LiveData is watched as slot 4, so its change sets 0x10 and reruns the email branch of
        // executeBindings.
        override fun onChange() {
            val text = TextBindingAdapter.getTextString(inputEdit)
            val viewModel: FeedbackViewModel? = mViewModel
            if (viewModel != null) {
                val email = viewModel.email
                if (email != null) {
                    email.value = text
                }
            }
        }
    }

    /** The bound variables, kept in the base's fields. */
    var mViewModel: FeedbackViewModel?
        get() = searchViewModel
        set(value) {
            // Assigning this property directly only stores the value; setVariable(44, ...) is the
            // path that also marks 0x20 and requests a rebind.
            searchViewModel = value
        }
    /**
     * Read only by onClick, so its dirty bit 0x40 drives no view update in executeBindings.
     */
    var mActivity: FeedbackActivity?
        get() = activity
        set(value) {
            activity = value
        }
    /**
     * Supplies hideBanner and showAvatar, watched as slots 2 and 3.
     */
    var mSearchState: MainViewModel?
        get() = mainViewModel
        set(value) {
            mainViewModel = value
        }

    /** The base's views under this layout's names, in the base constructor's order. */
    val bannerAd: BannerAdView get() = backButton
    val contentEdit: EditText get() = searchInput
    val ivClearEmail: ImageView get() = searchIcon
    val ivDeleteMedia: ImageView get() = clearButton
    val ivMedia: ShapeableImageView get() = avatarView
    val ivHistory: ImageView get() = micIcon

    /**
     * Bits mean: 0x1 isFormValid, 0x2 name, 0x4 hideBanner, 0x8 showAvatar and 0x10 email changed;
     * 0x20, 0x40 and 0x80 mean the view model, activity or search state was set; 0x100 means a
     * full pass. 0x200 and 0x400 are set only inside executeBindings, for a null and a non-null
     * email. The starting -1 is replaced by 0x100 when init calls invalidateAll.
     */
    var mDirtyFlags = -1L
    val rootLayout1: ConstraintLayout
    val backImage: ImageView
    val avatarImage: ShapeableImageView
    val inputEdit: EditText
    val actionText: TextView
    /**
     * Each ClickHandler carries the id that onClick switches on: 1 backImage, 2 ivHistory, 3
     * ivClearEmail, 4 ivMedia, 5 ivDeleteMedia, 6 actionText.
     */
    val mCallback5: ClickHandler
    val mCallback1: ClickHandler
    val mCallback6: ClickHandler
    val mCallback3: ClickHandler
    val mCallback2: ClickHandler
    val mCallback4: ClickHandler

    /**
     * mapBindings walks the view tree into a 16-slot array, using sViewsWithIds to place views
     * that have ids but no expressions. The primary constructor then indexes into that array.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds)
    )

    init {
        // These four results are discarded; each cast still throws ClassCastException if the view
        // at that index has another type.
        bindings[11] as ConstraintLayout
        bindings[14] as ConstraintLayout
        bindings[13] as LinearLayout
        bindings[12] as TextView
        // Clears the tag each view carried so mapBindings could locate it.
        bannerAd.tag = null
        contentEdit.tag = null
        ivClearEmail.tag = null
        ivDeleteMedia.tag = null
        ivMedia.tag = null
        ivHistory.tag = null
        rootLayout1 = bindings[0] as ConstraintLayout
        rootLayout1.tag = null
        backImage = bindings[1] as ImageView
        backImage.tag = null
        avatarImage = bindings[3] as ShapeableImageView
        avatarImage.tag = null
        inputEdit = bindings[4] as EditText
        inputEdit.tag = null
        actionText = bindings[9] as TextView
        actionText.tag = null
        // Registers this binding on the root view so the data binding library can find it from
        // that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback5 = ClickHandler(this, 5)
        mCallback1 = ClickHandler(this, 1)
        mCallback6 = ClickHandler(this, 6)
        mCallback3 = ClickHandler(this, 3)
        mCallback2 = ClickHandler(this, 2)
        mCallback4 = ClickHandler(this, 4)
        // Replaces the initial -1 flags with 0x100 and schedules the first full pass.
        invalidateAll()
    }

    /**
     * Each branch does nothing when its variable is null, and an id outside 1 to 6 does nothing at
     * all.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity: Activity? = mActivity
                if (activity != null) {
                    activity.finish()
                }
            }
            2 -> {
                val activity: Activity? = mActivity
                if (activity != null) {
                    activity.startActivity(Intent(activity, FeedbackHistoryActivity::class.java))
                }
            }
            3 -> {
                val viewModel: FeedbackViewModel? = mViewModel
                if (viewModel != null) {
                    viewModel.email.value = ""
                }
            }
            4 -> {
                val activity: FeedbackActivity? = mActivity
                if (activity != null) {
                    // Branches 4 and 6 use the activity's own viewModel cast to FeedbackViewModel,
                    // not mViewModel; the cast throws if that object has another type.
                    val uri: Uri? = (activity.viewModel as FeedbackViewModel).screenshotUri.value
                    if (uri == null) {
                        // nothing selected yet: pick an image or a video
                        activity.pickPictureLauncher.launch(arrayOf("image/*", "video/*"))
                    } else if ((activity.viewModel as FeedbackViewModel).isImage) {
                        // The bundle is filled by a UrlBundleWriter built from the uri string,
                        // then attached as the preview intent's extras.
                        val bundleWriter = UrlBundleWriter(uri.toString())
                        val intent = Intent(activity, PreviewPictureActivity::class.java)
                        val bundle = Bundle()
                        bundleWriter.invoke(bundle)
                        intent.putExtras(bundle)
                        ContextCompat.startActivity(activity, intent, null)
                    } else {
                        // A picked item that is not an image opens the route /main/LPlayerActivity
                        // through ARouter, with the uri string under the key uri.
                        ARouter.getInstance().build("/main/LPlayerActivity")
                            .withString("uri", uri.toString()).navigation()
                    }
                }
            }
            5 -> {
                val viewModel: FeedbackViewModel? = mViewModel
                if (viewModel != null) {
                    // With the uri cleared, the next tap on ivMedia takes the null branch and
                    // opens the picker again.
                    viewModel.screenshotUri.value = null
                    viewModel.attachmentUrl = ""
                }
            }
            6 -> {
                val activity: FeedbackActivity? = mActivity
                if (activity != null) {
                    val viewModel = activity.viewModel as FeedbackViewModel
                    // Starts the save through CoroutineLauncher, with a SaveFeedbackContinuation
                    // and a LoadWithLoadingRequest built on the same view model.
                    CoroutineLauncher.launch(
                        viewModel,
                        SaveFeedbackContinuation(viewModel, null),
                        LoadWithLoadingRequest(viewModel)
                    )
                }
            }
        }
    }

    public override fun executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that land during this pass
        // mark a fresh set for the next one.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: FeedbackViewModel? = mViewModel
        val searchState: MainViewModel? = mSearchState
        val rootLayoutOnTouch: View.OnTouchListener? =
            if ((dirtyFlags and 0x100L) != 0L) TouchListeners else null
        var showEmailClear = true
        var formValid = false
        var nameText: String? = null
        var emailText: String? = null
        var hasEmail = false
        // 0x133 joins every bit that can affect isFormValid, name or email. Each nested mask adds
        // 0x20 (view model set) and 0x100 (full pass) to that field's own bit, for example 0x121 =
        // 0x100 | 0x20 | 0x1.
        if ((dirtyFlags and 0x133L) != 0L) {
            if ((dirtyFlags and 0x121L) != 0L) {
                val isFormValid = viewModel?.isFormValid
                // Moves the slot-0 observer onto the current isFormValid, so a later change
                // arrives through onFieldChange with local id 0.
                updateLiveDataRegistration(0, isFormValid)
                // safeUnbox turns a null Boolean into false, so a missing view model leaves
                // actionText disabled.
                formValid = ViewDataBinding.safeUnbox(isFormValid?.value)
            }
            if ((dirtyFlags and 0x122L) != 0L) {
                val name = viewModel?.name
                updateLiveDataRegistration(1, name)
                nameText = name?.value
            }
            val emailFlags = dirtyFlags and 0x130L
            if (emailFlags != 0L) {
                val email = viewModel?.email
                updateLiveDataRegistration(4, email)
                emailText = email?.value
                hasEmail = emailText != null
                if (emailFlags != 0L) {
                    // Records a null versus non-null email as 0x200 or 0x400 for the clear-icon
                    // checks below.
                    dirtyFlags = if (hasEmail) dirtyFlags or 0x400L else dirtyFlags or 0x200L
                }
            }
        }
        var showBanner = false
        var showAvatar = false
        if ((dirtyFlags and 0x18cL) != 0L) {
            if ((dirtyFlags and 0x184L) != 0L) {
                val hideBanner: NonNullLiveData<Boolean>? = searchState?.hideBanner
                updateLiveDataRegistration(2, hideBanner)
                // A null hideBanner unboxes to false and is negated, so with no search state the
                // banner shows. For example, hideBanner true gives showBanner false.
                showBanner = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(hideBanner?.value))
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val showAvatarData: NonNullLiveData<Boolean>? = searchState?.showAvatar
                updateLiveDataRegistration(3, showAvatarData)
                showAvatar = ViewDataBinding.safeUnbox(showAvatarData?.value)
            }
        }
        // The clear icon stays on only when the email was read this pass and is non-empty. For
        // example, "a@b" sets 0x400 with length 3 and keeps it true, while "" or null turns it
        // off.
        if ((dirtyFlags and 0x400L) == 0L || emailText == null || emailText.length <= 0) {
            showEmailClear = false
        }
        val emailDirty = dirtyFlags and 0x130L
        if (emailDirty == 0L || !hasEmail) {
            showEmailClear = false
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            setVisibleAnimated(bannerAd, showBanner)
        }
        if ((dirtyFlags and 0x122L) != 0L) {
            TextBindingAdapter.setText(contentEdit, nameText)
        }
        // 0x100 is only set by invalidateAll: listeners are bound once
        if ((dirtyFlags and 0x100L) != 0L) {
            TextBindingAdapter.setTextWatcher(contentEdit, contentTextAttrChanged)
            setClickListenerWithDelay(ivClearEmail, 0, mCallback3)
            setClickListenerWithDelay(ivDeleteMedia, 0, mCallback5)
            setClickListenerWithDelay(ivMedia, 0, mCallback4)
            setClickListenerWithDelay(ivHistory, 0, mCallback2)
            // Installs the listener chosen above; on this pass it is TouchListeners.
            rootLayout1.setOnTouchListener(rootLayoutOnTouch)
            setClickListenerWithDelay(backImage, 0, mCallback1)
            TextBindingAdapter.setTextWatcher(inputEdit, emailTextAttrChanged)
            setClickListenerWithDelay(actionText, 0, mCallback6)
        }
        if (emailDirty != 0L) {
            setVisibleAnimated(ivClearEmail, showEmailClear)
            // Visibility of the clear icon and the email text are refreshed together whenever the
            // email mask matches.
            TextBindingAdapter.setText(inputEdit, emailText)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            setVisibleAnimated(avatarImage, showAvatar)
        }
        if ((dirtyFlags and 0x121L) != 0L) {
            // actionText is enabled only while isFormValid holds true.
            actionText.isEnabled = formValid
        }
    }

    /**
     * Sets only 0x100, not the variable bits. Every field mask includes 0x100, so the next pass
     * still reads each value.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including bits from observers or setVariable that no pass has
     * consumed yet.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids 44, 17 and 16 select the view model, activity and search state. Each branch stores the
     * value, marks its bit, notifies observers of this binding and schedules a pass. Any other id
     * returns false, telling the caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            mViewModel = variable as FeedbackViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (17 == variableId) {
            mActivity = variable as FeedbackActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else if (16 == variableId) {
            mSearchState = variable as MainViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(16)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 isFormValid, 1 name, 2
     * hideBanner, 3 showAvatar, 4 email. A true result makes the library request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelFormValid(`object` as MediatorLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelName(`object` as MutableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeSearchStateHideBanner(`object` as NonNullLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeSearchStateShowAvatar(`object` as NonNullLiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelEmail(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelFormValid(viewModelFormValid: MediatorLiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelName(viewModelName: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeSearchStateHideBanner(searchStateHideBanner: NonNullLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeSearchStateShowAvatar(searchStateShowAvatar: NonNullLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEmail(viewModelEmail: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTitle, 11)
            sViewsWithIds.put(R.id.tvTitle, 12)
            sViewsWithIds.put(R.id.ly_email, 13)
            sViewsWithIds.put(R.id.constraintLayout2, 14)
            sViewsWithIds.put(R.id.imgPlay, 15)
        }
    }
}
