package app.ui.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import app.family.VipPromptDialog
import app.model.AccountStrings
import app.model.movie.VipActivity
import app.ui3.NonNullLiveData
import app.ui3.setClickListenerWithDelay
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import callback.ClickHandler
import com.b.R

/**
 * Binds dialog_join_vip (VipPromptDialog). The dialog writes the icon, the two texts and the two
 * button labels itself (setContent); the binding labels the "don't show again" box from the
 * server strings and handles the two buttons. Slots: 0 the root, 1 and 2 the buttons, 3 text, 4
 * textTitle2, 5 checkBox and 6 image (found by id). Dirty bits: 0x1 countriesState, 0x2 dialog,
 * 0x4 view model, 0x8 full rebind.
 */
class DialogJoinVipBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ConfirmDialogBinding2(
    bindingComponent, root,
    bindings[1] as Button, bindings[2] as Button, bindings[5] as CheckBox,
    bindings[6] as ImageView, bindings[3] as TextView, bindings[4] as TextView,
), ClickHandler.ClickListener {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    /** 1 is the left button (cancel, or get VIP for the ad prompt), 2 the right (confirm). */
    val leftClickListener = ClickHandler(this, 1)
    val rightClickListener = ClickHandler(this, 2)

    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        button3.setTag(null)
        button4.setTag(null)
        text.setTag(null)
        textTitle2.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * The dialog is read at click time. Both buttons close it; a ticked box on the ad prompt (type
     * 3) stops the prompt after hidden ads. The right button runs the follow-up only while a free
     * use is left (types 1 and 2) or on the ad prompt's OK; otherwise the buttons labelled get VIP
     * open the VIP screen.
     */
    override fun onClick(sourceId: Int) {
        val dialog = model ?: return
        if (dialog.type == 3 && checkBox.isChecked) {
            UserPreferences.shouldShowVipDialogAfterHideAd = false
        }
        when (sourceId) {
            1 -> {
                if (dialog.type == 3) openVip(dialog)
            }
            2 -> {
                val freeLeft = when (dialog.type) {
                    1 -> UserPreferences.freeCastCount - UserPreferences.castCount > 0
                    2 -> UserPreferences.freeDownloadCount - UserPreferences.downloadCount > 0
                    3 -> true
                    else -> false
                }
                if (freeLeft) dialog.onConfirm?.invoke() else openVip(dialog)
            }
            else -> return
        }
        dialog.dismissAllowingStateLoss()
    }

    private fun openVip(dialog: VipPromptDialog) {
        val context = dialog.context ?: return
        context.startActivity(Intent(context, VipActivity::class.java))
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((flags and 0xdL) != 0L) {
            val strings: NonNullLiveData<AccountStrings>? = viewModel?.countriesState
            updateLiveDataRegistration(0, strings)
            TextBindingAdapter.setText(checkBox, strings?.value?.home_not_show_dialog)
        }
        // Listeners read the dialog at click time, so they are attached on a full rebind only.
        if ((flags and 0x8L) != 0L) {
            button3.setClickListenerWithDelay(0, leftClickListener)
            button4.setClickListenerWithDelay(0, rightClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /** 17 is the dialog and 16 the shared MainViewModel; other ids are refused. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            17 -> {
                model = variable as VipPromptDialog?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(17)
            }
            16 -> {
                viewModel = variable as MainViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(16)
            }
            else -> return false
        }
        requestRebind()
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.checkBox, 5)
            put(R.id.image, 6)
        }
    }
}
