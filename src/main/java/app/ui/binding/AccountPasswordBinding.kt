/*
 * Binds a reset-password screen to a VerificationViewModel and to localized strings from
 * MainViewModel's countriesState. The screen has five EditTexts, a confirm Button, a get-code
 * TextView and a countdown hint. setVariable stores each variable, sets its dirty bit and requests
 * a rebind. executeBindings then takes a snapshot of dirtyFlags, clears it under the lock, and
 * updates only the views whose bit masks match. Each LiveData registered through
 * updateLiveDataRegistration reports changes to onFieldChange, which sets that field's bit. Typed
 * text flows back through the InverseBindingListener watchers into the view model, and clicks
 * reach onClick by ClickHandler id, where they act on the ResetPasswordActivity held in
 * focusTarget.
 */
package app.ui.binding

import app.model.AccountStrings
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.account.ResetPasswordActivity
import app.adapter.VerificationViewModel
import app.dialog.EmailCodeDialog
import handlers.ResetPasswordConfirmClickCoroutine
import handlers.ResetPasswordGetCodeClickHandler
import handlers.ResetPasswordSubmitRequest
import app.ui3.NonNullLiveData
import app.ui3.TouchListeners
import app.ui3.ToastUtils
import app.ui3.setClickListenerWithDelay
import app.ui3.setEnabledState
import app.ui3.setVisibleAnimated
import app.viewmodel.MainViewModel
import com.b.R
import app.coroutine.CoroutineLauncher
import adapters.TextBindingAdapter
import callback.ClickHandler

/**
 * Hands the mapped view array to the parent constructor in a fixed order: index 13 is the Button,
 * indices 5, 7, 11, 6 and 10 are the EditTexts, and indices 3, 4 and 12 are the TextViews; the
 * remaining indices are kept in this class.
 */
class AccountPasswordBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : ProfileHeaderBinding2(
    bindingComponent, view,
    views[13] as Button,
    views[5] as EditText,
    views[7] as EditText,
    views[11] as EditText,
    views[6] as EditText,
    views[10] as EditText,
    views[3] as TextView,
    views[4] as TextView,
    views[12] as TextView
), ClickHandler.ClickListener {
    /**
     * Reverse half of the account binding: copies centerView's text into the view model's account
     * LiveData, and does nothing while no VerificationViewModel is bound. Setting that value fires
     * field 2 in onFieldChange, and the next executeBindings writes the value back into
     * centerView.
     */
    val accountWatcher = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextBindingAdapter.getTextString(this@AccountPasswordBinding.centerView as EditText)
            val verificationViewModel: VerificationViewModel? = this@AccountPasswordBinding.data as VerificationViewModel?
            if (verificationViewModel != null) {
                val account: MutableLiveData<String>? = verificationViewModel.account
                if (account != null) {
                    account.setValue(textString)
                }
            }
        }
    }

    // Click ids match the ClickHandler instances created in init.
    override fun onClick(i: Int) {
        // Every branch reads focusTarget when the click happens, so a click that arrives before
        // the activity variable is set does nothing.
        when (i) {
            1 -> {
                // Id 1 comes from backListener on ivBack and closes the activity.
                val resetPasswordActivity: ResetPasswordActivity? = this.focusTarget as ResetPasswordActivity?
                if (resetPasswordActivity != null) {
                    resetPasswordActivity.finish()
                }
            }
            2 -> {
                val resetPasswordActivity2: ResetPasswordActivity? = this.focusTarget as ResetPasswordActivity?
                if (resetPasswordActivity2 != null) {
                    // Id 2 comes from tvGetCode and opens the email-code dialog with a handler
                    // that wraps the same activity.
                    EmailCodeDialog(ResetPasswordGetCodeClickHandler(resetPasswordActivity2)).show(resetPasswordActivity2)
                }
            }
            3 -> {
                val resetPasswordActivity3: ResetPasswordActivity? = this.focusTarget as ResetPasswordActivity?
                if (resetPasswordActivity3 != null) {
                    // Id 3 comes from the confirm button and compares passwordError, which
                    // emailWatcher fills from detailView, with codeError, which newPasswordWatcher
                    // fills from hintView. Two null values count as equal. The activity's
                    // viewModel is cast to VerificationViewModel, so a viewModel of another type
                    // throws ClassCastException.
                    if ((resetPasswordActivity3.viewModel as VerificationViewModel).passwordError.value != (resetPasswordActivity3.viewModel as VerificationViewModel).codeError.value) {
                        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.account_new_password_differ)
                    } else {
                        // Only values that match start the submit. The confirm coroutine and the
                        // submit request both receive the same activity.
                        CoroutineLauncher.launch(resetPasswordActivity3, ResetPasswordConfirmClickCoroutine(resetPasswordActivity3), null, ResetPasswordSubmitRequest(resetPasswordActivity3), 6)
                    }
                }
            }
        }
    }

    /**
     * Root layout at index 0; the TouchListeners are attached to it on a full rebind.
     */
    val clRoot: ConstraintLayout

    // Dirty bits: 0-9 observed LiveData fields, 10-12 variables, 13 full rebind.
    var dirtyFlags: Long = -1

    /**
     * Copies detailView's text into passwordError (field 0), which is the first value the confirm
     * check compares.
     */
    val emailWatcher = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextBindingAdapter.getTextString(this@AccountPasswordBinding.detailView as EditText)
            val verificationViewModel: VerificationViewModel? = this@AccountPasswordBinding.data as VerificationViewModel?
            if (verificationViewModel != null) {
                val passwordError: MutableLiveData<String>? = verificationViewModel.passwordError
                if (passwordError != null) {
                    passwordError.setValue(textString)
                }
            }
        }
    }

    /**
     * The three ClickHandlers are built in init with ids 1 to 3, and onClick dispatches on those
     * ids.
     */
    val getCodeListener: ClickHandler
    val confirmListener: ClickHandler
    val ivBack: ImageView
    /**
     * Copies hintView's text into codeError (field 5), which is the second value the confirm check
     * compares.
     */
    val newPasswordWatcher = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextBindingAdapter.getTextString(this@AccountPasswordBinding.hintView as EditText)
            val verificationViewModel: VerificationViewModel? = this@AccountPasswordBinding.data as VerificationViewModel?
            if (verificationViewModel != null) {
                val codeError: MutableLiveData<String>? = verificationViewModel.codeError
                if (codeError != null) {
                    codeError.setValue(textString)
                }
            }
        }
    }
    /**
     * Id 44 binds the VerificationViewModel (bit 1024), id 17 binds the activity (bit 2048) and id
     * 16 binds the MainViewModel (bit 4096). Any other id returns false to show it was not
     * handled. Each bit is ORed in under the lock, so a snapshot taken at the same time by
     * executeBindings cannot drop it.
     */
    override fun setVariable(id: Int, value: Any?): Boolean {
        if (44 == id) {
            this.data = value as VerificationViewModel?
            synchronized(this) {
                // For example, bit 1024 on its own matches every view-model mask, such as 9217 and
                // 9232, but not 12290, so only the views driven by the view model refresh.
                this.dirtyFlags = this.dirtyFlags or 1024
            }
            notifyPropertyChanged(44)
            requestRebind()
            return true
        } else if (17 == id) {
            this.focusTarget = value as ResetPasswordActivity?
            synchronized(this) {
                // Bit 2048 appears in none of the masks in executeBindings; the activity is read
                // only when a click arrives.
                this.dirtyFlags = this.dirtyFlags or 2048
            }
            notifyPropertyChanged(17)
            requestRebind()
            return true
        } else if (16 != id) {
            return false
        } else {
            this.viewModel = value as MainViewModel?
            synchronized(this) {
                // Bit 4096 is part of mask 12290, so a new MainViewModel re-registers
                // countriesState and applies all localized texts again.
                this.dirtyFlags = this.dirtyFlags or 4096
            }
            notifyPropertyChanged(16)
            requestRebind()
            return true
        }
    }

    val svContent: ScrollView
    val tvGetCode: TextView
    val tvHint: TextView
    /**
     * Copies rightView's text into inputText (field 6).
     */
    val verificationWatcher = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextBindingAdapter.getTextString(this@AccountPasswordBinding.rightView as EditText)
            val verificationViewModel: VerificationViewModel? = this@AccountPasswordBinding.data as VerificationViewModel?
            if (verificationViewModel != null) {
                val inputText: MutableLiveData<String>? = verificationViewModel.inputText
                if (inputText != null) {
                    inputText.setValue(textString)
                }
            }
        }
    }
    /**
     * Copies actionView's text into verifyCode (field 9).
     */
    val confirmPasswordWatcher = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextBindingAdapter.getTextString(this@AccountPasswordBinding.actionView as EditText)
            val verificationViewModel: VerificationViewModel? = this@AccountPasswordBinding.data as VerificationViewModel?
            if (verificationViewModel != null) {
                val verifyCode: MutableLiveData<String>? = verificationViewModel.verifyCode
                if (verifyCode != null) {
                    verifyCode.setValue(textString)
                }
            }
        }
    }
    val backListener: ClickHandler

    /**
     * mapBindings has already used the layout tags to find the views, so they are cleared here.
     * The ClickHandlers must exist before invalidateAll, because the first executeBindings
     * attaches them.
     */
    init {
        val cLTitle: ConstraintLayout = views[14] as ConstraintLayout
        (this.leftView as Button).tag = null
        (this.centerView as EditText).tag = null
        (this.rightView as EditText).tag = null
        (this.hintView as EditText).tag = null
        (this.actionView as EditText).tag = null
        (this.detailView as EditText).tag = null
        this.clRoot = views[0] as ConstraintLayout
        this.clRoot.tag = null
        this.ivBack = views[1] as ImageView
        this.ivBack.tag = null
        this.svContent = views[2] as ScrollView
        this.svContent.tag = null
        this.tvGetCode = views[8] as TextView
        this.tvGetCode.tag = null
        this.tvHint = views[9] as TextView
        this.tvHint.tag = null
        this.labelView.tag = null
        this.valueView.tag = null
        this.captionView.tag = null
        // Storing this binding under the library's dataBinding tag lets DataBindingUtil find it
        // from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        this.backListener = ClickHandler(this, 1)
        this.getCodeListener = ClickHandler(this, 2)
        this.confirmListener = ClickHandler(this, 3)
        // Replaces the initial -1 with 8192 and requests the first full pass.
        this.invalidateAll()
    }

    companion object {
        /**
         * clTitle has no binding tag, so mapBindings finds it by resource id and puts it at index
         * 14.
         */
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.clTitle, 14)
        }
    }

    /**
     * mapBindings walks the inflated tree and returns an array of 15 slots, which the private
     * constructor then casts by index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEW_IDS)
    )

    override fun executeBindings() {
        var textString: String?
        var textString2: String?
        var textString3: String?
        var textString4: String?
        var textString5: String?
        var textString6: String?
        var textString7: String?
        var textString8: String?
        var textString9: String?
        var textString10: String?
        var textString11: String?
        var textString12: String?
        var textString13: String?
        var textString14: String?
        var textString15: String?
        var textString16: String?
        var nz: View.OnTouchListener?
        var j: Long
        // The snapshot is taken and cleared under the lock. Changes that arrive during this pass
        // set new bits and cause another pass instead of being lost.
        synchronized(this) {
            j = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val verificationViewModel: VerificationViewModel? = this.data as VerificationViewModel?
        val viewModel: MainViewModel? = this.viewModel
        // The touch listener is needed only on a full rebind, and nz is used only inside the 8192
        // block below.
        if ((j and 8192) != 0L) {
            nz = TouchListeners
        } else {
            nz = null
        }
        var formValid = false
        var codeValid = false
        var showGetCode = false
        var showHint = false
        // 10237 is 8192, plus 1024, plus the field bits 0 and 2 to 9. The block is therefore
        // skipped when only the MainViewModel or its strings changed. Each inner mask is 8192 +
        // 1024 + one field bit; for example, 9217 = 8192 + 1024 + 1 for passwordError.
        if ((j and 10237) != 0L) {
            if ((j and 9217) != 0L) {
                val accountPasswordError: LiveData<String>? = verificationViewModel?.passwordError
                // Moves field 0's observer to the current LiveData, or drops it when the view
                // model is null. A later change to that value then reaches onFieldChange with i =
                // 0.
                updateLiveDataRegistration(0, accountPasswordError)
                textString = accountPasswordError?.value
            } else {
                textString = null
            }
            if ((j and 9220) != 0L) {
                val account: LiveData<String>? = verificationViewModel?.account
                updateLiveDataRegistration(2, account)
                textString2 = account?.value
            } else {
                textString2 = null
            }
            if ((j and 9224) != 0L) {
                val resendSeconds: LiveData<Int>? = verificationViewModel?.resendSeconds
                updateLiveDataRegistration(3, resendSeconds)
                // safeUnbox turns a null count into 0. For example, 30 shows the hint and hides
                // get-code, 0 does the reverse, and a negative count hides both.
                val numV: Int = ViewDataBinding.safeUnbox(resendSeconds?.value)
                showHint = numV > 0
                showGetCode = numV == 0
            }
            if ((j and 9232) != 0L) {
                val accountIsFormvalid: LiveData<Boolean>? = verificationViewModel?.formValid
                updateLiveDataRegistration(4, accountIsFormvalid)
                // A null formValid unboxes to false, so the confirm button stays disabled until
                // the view model supplies true.
                formValid = ViewDataBinding.safeUnbox(accountIsFormvalid?.value)
            }
            if ((j and 9248) != 0L) {
                val accountPasswordError2: LiveData<String>? = verificationViewModel?.codeError
                updateLiveDataRegistration(5, accountPasswordError2)
                textString3 = accountPasswordError2?.value
            } else {
                textString3 = null
            }
            if ((j and 9280) != 0L) {
                val accountVerificationCode: LiveData<String>? = verificationViewModel?.inputText
                updateLiveDataRegistration(6, accountVerificationCode)
                textString4 = accountVerificationCode?.value
            } else {
                textString4 = null
            }
            if ((j and 9344) != 0L) {
                val a0CountdownPassword: LiveData<Boolean>? = verificationViewModel?.codeValid
                updateLiveDataRegistration(7, a0CountdownPassword)
                codeValid = ViewDataBinding.safeUnbox(a0CountdownPassword?.value)
            }
            if ((j and 9472) != 0L) {
                val a0CountdownLabel: LiveData<String>? = verificationViewModel?.resendLabel
                updateLiveDataRegistration(8, a0CountdownLabel)
                textString5 = a0CountdownLabel?.value
            } else {
                textString5 = null
            }
            if ((j and 9728) != 0L) {
                val accountPasswordMatch: LiveData<String>? = verificationViewModel?.verifyCode
                updateLiveDataRegistration(9, accountPasswordMatch)
                textString6 = accountPasswordMatch?.value
            } else {
                textString6 = null
            }
        } else {
            textString = null
            textString2 = null
            textString3 = null
            textString4 = null
            textString5 = null
            textString6 = null
        }
        // 12290 = 8192 + 4096 + 2, meaning a full rebind, a new MainViewModel or a countriesState
        // change. The takeIf form is the same as a plain non-zero test.
        if ((j and 12290).takeIf { it != 0L } != null) {
            updateLiveDataRegistration(1, viewModel?.countriesState)
            // When the MainViewModel or its state is null, all ten strings become null, which
            // clears those texts and hints.
            val countriesState: AccountStrings? = viewModel?.countriesState?.value
            if (countriesState != null) {
                textString12 = countriesState.account_get
                textString13 = countriesState.account_confirm_new_password
                textString10 = countriesState.account_verification_code
                textString9 = countriesState.account
                textString8 = countriesState.account_create_new_password
                textString11 = countriesState.account_reset_password
                textString7 = countriesState.c_confirm
                textString14 = countriesState.account_password_length
                textString15 = countriesState.account_input_email
                textString16 = countriesState.account_need_to_bind_email
            } else {
                textString12 = null
                textString16 = null
                textString7 = null
                textString9 = null
                textString15 = null
                textString14 = null
                textString8 = null
                textString13 = null
                textString10 = null
                textString11 = null
            }
        } else {
            textString12 = null
            textString16 = null
            textString7 = null
            textString9 = null
            textString15 = null
            textString14 = null
            textString8 = null
            textString13 = null
            textString10 = null
            textString11 = null
        }
        // Uses the same mask as the formValid read, so the enabled state changes only when
        // formValid was read again.
        if ((j and 9232) != 0L) {
            (this.leftView as Button).isEnabled = formValid
        }
        if ((j and 12290).takeIf { it != 0L } != null) {
            TextBindingAdapter.setText(this.leftView as Button, textString7)
            (this.centerView as EditText).hint = textString9
            (this.rightView as EditText).hint = textString10
            (this.hintView as EditText).hint = textString13
            (this.actionView as EditText).hint = textString15
            (this.detailView as EditText).hint = textString8
            TextBindingAdapter.setText(this.tvGetCode, textString12)
            TextBindingAdapter.setText(this.labelView, textString11)
            TextBindingAdapter.setText(this.valueView, textString16)
            TextBindingAdapter.setText(this.captionView, textString14)
        }
        // Listeners and watchers are attached only on a full invalidate; field updates never
        // attach them again.
        if ((j and 8192) != 0L) {
            (this.leftView as Button).setClickListenerWithDelay(0, confirmListener)
            TextBindingAdapter.setTextWatcher(this.centerView as EditText, this.accountWatcher)
            TextBindingAdapter.setTextWatcher(this.rightView as EditText, this.verificationWatcher)
            TextBindingAdapter.setTextWatcher(this.hintView as EditText, this.newPasswordWatcher)
            TextBindingAdapter.setTextWatcher(this.actionView as EditText, this.confirmPasswordWatcher)
            TextBindingAdapter.setTextWatcher(this.detailView as EditText, this.emailWatcher)
            this.clRoot.setOnTouchListener(nz)
            this.ivBack.setClickListenerWithDelay(0, backListener)
            this.svContent.setOnTouchListener(nz)
            this.tvGetCode.setClickListenerWithDelay(0, this.getCodeListener)
        }
        // Each write uses the same mask as its read. The null from a skipped else branch therefore
        // never overwrites a view whose source was not read again.
        if ((j and 9220) != 0L) {
            TextBindingAdapter.setText(this.centerView as EditText, textString2)
        }
        if ((j and 9280) != 0L) {
            TextBindingAdapter.setText(this.rightView as EditText, textString4)
        }
        if ((j and 9248) != 0L) {
            TextBindingAdapter.setText(this.hintView as EditText, textString3)
        }
        if ((j and 9728) != 0L) {
            TextBindingAdapter.setText(this.actionView as EditText, textString6)
        }
        if ((j and 9217) != 0L) {
            TextBindingAdapter.setText(this.detailView as EditText, textString)
        }
        if ((j and 9344) != 0L) {
            // codeValid controls whether tvGetCode is enabled, separately from its visibility,
            // which resendSeconds controls below.
            this.tvGetCode.setEnabledState(codeValid)
        }
        if ((j and 9224) != 0L) {
            this.tvGetCode.setVisibleAnimated(showGetCode)
            this.tvHint.setVisibleAnimated(showHint)
        }
        if ((j and 9472) != 0L) {
            TextBindingAdapter.setText(this.tvHint, textString5)
        }
    }
    /**
     * Reports true for any set bit, including 2048, which executeBindings does not use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Sets only bit 8192 and drops any other pending bits; every mask contains 8192, so the pass
     * refreshes all views anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8192
        }
        this.requestRebind()
    }

    /**
     * i is the local field id passed to updateLiveDataRegistration, and a change to it sets bit 1
     * shl i. Only i2 == 0, a whole-value change, is accepted. Returning true tells the base class
     * to schedule a rebind, and ids outside 0 to 9 return false.
     */
    override fun onFieldChange(i: Int, o: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                o as MutableLiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1
                }
                return true
            }
            1 -> {
                // Field 1 is countriesState; its bit 2 is part of mask 12290.
                o as NonNullLiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2
                }
                return true
            }
            2 -> {
                o as MutableLiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 4
                }
                return true
            }
            3 -> {
                o as MutableLiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 8
                }
                return true
            }
            4 -> {
                o as MediatorLiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 16
                }
                return true
            }
            5 -> {
                o as MutableLiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 32
                }
                return true
            }
            6 -> {
                o as MutableLiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 64
                }
                return true
            }
            7 -> {
                o as LiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 128
                }
                return true
            }
            8 -> {
                o as LiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 256
                }
                return true
            }
            9 -> {
                o as MutableLiveData<*>?
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 512
                }
                return true
            }
            else -> return false
        }
    }
}
