/*
 * Binds a share-to-unlock dialog's buttons and labels to localized strings from a MainViewModel,
 * and routes their clicks to the ShareUnlockDialog stored as data. Setting a variable, or a change
 * in the strings LiveData, sets a bit in dirtyFlags and requests a rebind. executeBindings takes
 * and clears the flags under the lock, refreshes texts when the strings may have changed, and
 * attaches click listeners only on a full refresh. Clicks pass through ClickHandler ids into
 * onClick, which reads the dialog when clicked and does nothing while it is null.
 */
package app.ui.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.FragmentHost
import callback.ClickHandler
import app.family.ShareUnlockDialog
import app.model.movie.VipActivity
import app.model.AccountStrings
import adapters.TextBindingAdapter
import app.ui3.NonNullLiveData
import app.ui3.formatTime
import app.ui3.setClickListenerWithDelay
import app.ui3.setTextStyleFlags
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.b.R

/**
 * Of the seven mapped views, the base receives indexes 4, 5, 6, 2, 3 and 1; index 0, the root
 * ConstraintLayout, only has its tag cleared.
 */
class VipShareDialogBinding private constructor(d_: DataBindingComponent?, root: View, bindings: Array<Any?>) : VipShareDialogBindingBase(d_, root, bindings[4] as Button, bindings[5] as Button, bindings[6] as ImageView, bindings[2] as TextView, bindings[3] as TextView, bindings[1] as TextView), ClickHandler.ClickListener {
    val shareClickListener: ClickHandler
    val inviteClickListener: ClickHandler
    val joinClickListener: ClickHandler
    /**
     * Bit 1 marks a changed strings LiveData, 2 a newly set dialog, 4 a newly set MainViewModel
     * and 8 a full refresh. init starts it at -1 and invalidateAll narrows it to 8.
     */
    var dirtyFlags: Long

    constructor(d_: DataBindingComponent?, root: View) : this(d_, root, bind(d_, root))

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Only the image is found by id, into slot 6.
            put(R.id.image, 6)
        }

        private fun bind(component: DataBindingComponent?, root: View): Array<Any?> {
            return ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds)
        }
    }

    init {
        dirtyFlags = -1L
        btnConfirm.setTag(null)
        btnCancel.setTag(null)
        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        titleText.setTag(null)
        viewDivider.setTag(null)
        mKeyListener.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Ids as onClick uses them: 2 on btnConfirm dismisses the dialog, 3 on btnCancel records
        // and performs a share, and 1 on viewDivider opens VipActivity.
        shareClickListener = ClickHandler(this, 2)
        inviteClickListener = ClickHandler(this, 3)
        joinClickListener = ClickHandler(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        when (sourceId) {
            2 -> {
                val dialog = data
                dialog?.dismiss()
                return
            }

            3 -> {
                val dialog = data
                if (dialog != null) {
                    // Shares are counted per calendar day; a new day resets the count
                    val prefs = UserPreferences
                    // For example, a second share on the same day turns a count of 1 into 2. The
                    // first share on a later day resets lastShareTime to now and the count to 1,
                    // so lastShareTime keeps the time of the day's first share.
                    val lastShare = prefs.lastShareTime
                    val now = System.currentTimeMillis()
                    if (formatTime(lastShare, "yyyyMMdd") == formatTime(now, "yyyyMMdd")) {
                        prefs.shareCountLastDay = prefs.shareCountLastDay + 1
                    } else {
                        prefs.lastShareTime = System.currentTimeMillis()
                        prefs.shareCountLastDay = 1
                    }
                    dialog.viewModel.isSkipIntro = true
                    // If the host is not a FragmentHost, no share happens, but the count and
                    // isSkipIntro are already updated.
                    val activity = dialog.hostActivity as? FragmentHost<*, *>
                    if (activity != null) {
                        ShareUnlockDialog.ShareHelper.share(activity)
                        // onShared is optional and runs only after ShareHelper.share has been
                        // called.
                        dialog.onShared?.invoke()
                    }
                }
                return
            }

            1 -> {
                val dialog = data
                if (dialog != null) {
                    // Opening VIP clears isSkipIntro, the opposite of the share path, then starts
                    // VipActivity from the dialog's context.
                    dialog.viewModel.isSkipIntro = false
                    val intent = Intent(dialog.context, VipActivity::class.java)
                    dialog.startActivity(intent)
                }
                return
            }

            else -> return
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock. bindDirty masks 13 = 8|4|1, meaning full
     * refresh, new MainViewModel or changed strings; bit 2 is left out because only onClick reads
     * the dialog. With null strings, every label is passed null.
     */
    override fun executeBindings() {
        var shareText: String? = null
        var inviteText: String? = null
        var dialogTitle: String? = null
        var contentText: String? = null
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val callback: MainViewModel? = this.callback
        val bindDirty = flags and 13L
        if (bindDirty != 0L) {
            val countriesState: NonNullLiveData<AccountStrings>? =
                if (callback != null) callback.countriesState else null
            // Points observer slot 0 at the current MainViewModel's strings, so a replaced
            // MainViewModel's old LiveData no longer reaches onFieldChange.
            updateLiveDataRegistration(0, countriesState)
            val strings: AccountStrings? = countriesState?.value
            if (strings != null) {
                contentText = strings.vip_dialog_share_content
                inviteText = strings.vip_dialog_share_join_vip
                shareText = strings.c_share
                dialogTitle = strings.vip_dialog_share_title
            }
        }
        // Listeners are attached only on a full refresh, not on every string change.
        if (flags and 8L != 0L) {
            this.btnConfirm.setClickListenerWithDelay(0, shareClickListener)
            this.btnCancel.setClickListenerWithDelay(0, inviteClickListener)
            this.viewDivider.setTextStyleFlags(false, true)
            this.viewDivider.setClickListenerWithDelay(0, joinClickListener)
        }
        if (bindDirty != 0L) {
            // btnCancel shows the share label, titleText the content, viewDivider the join-VIP
            // label and mKeyListener the title.
            TextBindingAdapter.setText(this.btnCancel, shareText)
            TextBindingAdapter.setText(this.titleText, contentText)
            TextBindingAdapter.setText(this.viewDivider, inviteText)
            TextBindingAdapter.setText(this.mKeyListener, dialogTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * 8 alone is enough because both bindDirty and the listener block test it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the strings LiveData, is registered. For fieldId 0 it sets bit 1 and returns
     * true so the library rebinds; any other slot or field is ignored.
     */
    override fun onFieldChange(fieldIndex: Int, source: Any?, bindingVersion: Int): Boolean {
        when (fieldIndex) {
            0 -> return onChangeCountriesState(bindingVersion)
        }
        return false
    }

    private fun onChangeCountriesState(bindingVersion: Int): Boolean {
        if (bindingVersion == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Ids 17 and 16 store the dialog and the MainViewModel, each setting its own bit and
     * scheduling a rebind. The result is false for any other id because this layout has no such
     * variable.
     */
    override fun setVariable(bindingId: Int, value: Any?): Boolean {
        var viewModel: Boolean
        if (17 == bindingId) {
            data = value as ShareUnlockDialog?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(17)
            requestRebind()
            viewModel = true
        } else if (16 == bindingId) {
            callback = value as MainViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(16)
            requestRebind()
            viewModel = true
        } else {
            viewModel = false
        }
        return viewModel
    }
}
