/*
 * Binds a password-change form to three variables: a VerificationViewModel, a MainViewModel that
 * supplies localized strings, and a SetAccountScreen that handles clicks. Setting a variable, or a
 * change in an observed LiveData, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and refreshes only the views whose bits were set.
 * Four input fields are two-way: their watchers copy typed text back into the view model's
 * LiveData, and that change flows back through executeBindings. The three click handlers route by
 * id into onClick, which reads the host at click time.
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
import app.adapter.VerificationViewModel
import callback.ClickHandler
import app.core.confirmCrCoroutine
import app.core.CrLaunchLambda
import app.core.CrSendCodeAction
import app.coroutine.CoroutineLauncher
import app.dialog.EmailCodeDialog
import app.model.AccountStrings
import app.settings.SetAccountScreen
import adapters.TextBindingAdapter
import app.ui3.ToastUtils
import app.ui3.TouchListeners
import app.ui3.setClickListenerWithDelay
import app.ui3.setEnabledState
import app.ui3.setVisibleAnimated
import app.viewmodel.MainViewModel
import com.b.R

/**
 * Receives the twelve views found by mapBindings. The base takes indexes 11, 8, 4–7, 3 and 2, and
 * init keeps the remaining indexes 0, 1, 9 and 10 as fields.
 */
class ChangePasswordBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : EditFormBinding(component, root, bindings[11] as ConstraintLayout, bindings[8] as EditText, bindings[4] as EditText, bindings[5] as EditText, bindings[6] as EditText, bindings[7] as TextView, bindings[3] as TextView, bindings[2] as TextView), ClickHandler.ClickListener {
    val titleLayout: ConstraintLayout
    val iconView: ImageView
    val subtitleView: TextView
    val actionView: TextView
    val iconClickListener: ClickHandler
    val bottomClickListener: ClickHandler
    val actionClickListener: ClickHandler
    /**
     * Bit map of pending work. Observer slot n sets bit 1 shl n: slot 0 and slots 2–8 are
     * view-model LiveData, and slot 1 is the strings LiveData. 0x200, 0x400 and 0x800 mark a newly
     * set view model, host and MainViewModel, and 0x1000 marks a full refresh. It starts as all
     * ones and is narrowed to 0x1000 by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    /*
     * The base holds the form's inputs as View and its variables as Object, since its three
     * layouts differ. In this layout the inputs are EditTexts, the view model (44) is a
     * VerificationViewModel and the host (17) a SetAccountScreen; these read and write the base's
     * fields under those types.
     */
    private val inputName: EditText get() = (this as EditFormBinding).inputName as EditText
    private val inputEmail: EditText get() = (this as EditFormBinding).inputEmail as EditText
    private val inputPhone: EditText get() = (this as EditFormBinding).inputPhone as EditText
    private val inputNote: EditText get() = (this as EditFormBinding).inputNote as EditText
    private var bindingData: VerificationViewModel?
        get() = (this as EditFormBinding).bindingData as VerificationViewModel?
        set(value) {
            (this as EditFormBinding).bindingData = value
        }
    private var extra: SetAccountScreen?
        get() = (this as EditFormBinding).extra as SetAccountScreen?
        set(value) {
            (this as EditFormBinding).extra = value
        }

    /**
     * Maps the layout's views once through bind and hands the array to the primary constructor.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, bind(component, root))

    init {
        // Every view taken from the array, including the base's views below, has its tag cleared;
        // only the root is then tagged, with this binding.
        inputName.setTag(null)
        inputEmail.setTag(null)
        inputPhone.setTag(null)
        inputNote.setTag(null)
        titleLayout = bindings[0] as ConstraintLayout
        titleLayout.setTag(null)
        iconView = bindings[1] as ImageView
        iconView.setTag(null)
        subtitleView = bindings[10] as TextView
        subtitleView.setTag(null)
        actionView = bindings[9] as TextView
        actionView.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        errorText.setTag(null)
        // Storing the binding on the root under the data-binding id lets the library find this
        // binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The second argument is the sourceId that onClick receives: 1 for the icon, 2 for the
        // bottom button and 3 for the code action.
        iconClickListener = ClickHandler(this, 1)
        bottomClickListener = ClickHandler(this, 2)
        actionClickListener = ClickHandler(this, 3)
        // Replaces the all-ones start value with the single full-refresh bit and schedules the
        // first executeBindings.
        invalidateAll()
    }

    /**
     * Each branch reads the host only when clicked and does nothing while it is null, so clicks
     * before setVariable(17) have no effect; an unknown id also returns without effect.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity = extra
                if (activity != null) {
                    // Id 1, wired to the icon, finishes the host screen.
                    activity.finish()
                }
                return
            }

            2 -> {
                val fragment = extra
                if (fragment != null) {
                    // The two LiveData compared here hold the texts of the new-password and
                    // confirm fields, written by passwordWatcher and confirmWatcher.
                    val verificationViewModel = fragment.viewModel
                    // The new password and its confirmation must match
                    if (verificationViewModel.passwordError.value != verificationViewModel.codeError.value) {
                        // The mismatch message comes from the shared MainViewModel's current
                        // strings, not from the callback variable set on this binding.
                        ToastUtils.showToast(
                            0,
                            MainViewModel.viewModel.countriesState.value.account_new_password_differ
                        )
                    } else {
                        // Loading is shown first; both the coroutine launch and CrLaunchLambda
                        // receive the host.
                        fragment.showLoading()
                        CoroutineLauncher.launch(fragment, { confirmCrCoroutine(fragment) }, CrLaunchLambda(fragment))
                    }
                }
                return
            }

            3 -> {
                val fragment = extra
                if (fragment != null) {
                    // Id 3, wired to actionView, shows the email-code dialog on the host.
                    EmailCodeDialog(CrSendCodeAction(fragment)).show(fragment)
                }
                return
            }

            else -> {
                return
            }
        }
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so a change during the pass sets fresh bits
     * for the next pass. Every value group's mask includes 0x200 and 0x1000. For example, after
     * setVariable(44) the flags hold 0x200, so every check from 0x1201 to 0x1300 passes and every
     * field is refreshed.
     */
    override fun executeBindings() {
        val previousFlags: Long
        val viewModel: VerificationViewModel?
        val callback: MainViewModel?
        var accountGet: String? = null
        var accountVerificationCode: String? = null
        var accountConfirmNewPassword: String? = null
        var accountCreateNewPassword: String? = null
        var accountEmail: String? = null
        var accountPasswordLength: String? = null
        var accountComplete: String? = null
        var passwordError: String? = null
        var phoneLabel: String? = null
        var passwordLabel: String? = null
        var noteText: String? = null
        var actionText: String? = null
        var subtitleVisible = false
        var actionVisible = false
        var actionEnabled = false
        var buttonEnabled = false
        var keyListener: View.OnTouchListener? = null
        synchronized(this) {
            previousFlags = dirtyFlags
            dirtyFlags = 0L
        }
        viewModel = bindingData
        callback = this.callback
        // 0x13fd gathers the view-model bits (0 and 2–8), the view-model variable bit and the
        // full-refresh bit. It leaves out the string bit and the host and MainViewModel bits.
        if ((previousFlags and 0x13fdL) != 0L) {
            if ((previousFlags and 0x1201L) != 0L) {
                val newPassword = viewModel?.passwordError
                // updateLiveDataRegistration points observer slot 0 at the current view model's
                // LiveData, so a replaced view model's old LiveData no longer reaches
                // onFieldChange. A null view model registers null.
                updateLiveDataRegistration(0, newPassword)
                passwordError = newPassword?.value
            }
            if ((previousFlags and 0x1204L) != 0L) {
                val account = viewModel?.account
                updateLiveDataRegistration(2, account)
                phoneLabel = account?.value
            }
            if ((previousFlags and 0x1208L) != 0L) {
                val resendSeconds = viewModel?.resendSeconds
                updateLiveDataRegistration(3, resendSeconds)
                // A missing view model or a null value counts as 0. With 30 seconds left the
                // resend label shows and the get-code action is hidden; at 0 the reverse holds.
                val remaining = resendSeconds?.value ?: 0
                subtitleVisible = remaining > 0
                actionVisible = remaining == 0
            }
            if ((previousFlags and 0x1210L) != 0L) {
                val formValid = viewModel?.formValid
                updateLiveDataRegistration(4, formValid)
                // Only an explicit true enables the bottom button; a null value leaves it
                // disabled.
                buttonEnabled = formValid?.value == true
            }
            if ((previousFlags and 0x1220L) != 0L) {
                val confirmPassword = viewModel?.codeError
                updateLiveDataRegistration(5, confirmPassword)
                actionText = confirmPassword?.value
            }
            if ((previousFlags and 0x1240L) != 0L) {
                val inputText = viewModel?.inputText
                updateLiveDataRegistration(6, inputText)
                noteText = inputText?.value
            }
            if ((previousFlags and 0x1280L) != 0L) {
                val codeValid = viewModel?.codeValid
                updateLiveDataRegistration(7, codeValid)
                // As with formValid, a null value disables the get-code action.
                actionEnabled = codeValid?.value == true
            }
            if ((previousFlags and 0x1300L) != 0L) {
                val resendLabel = viewModel?.resendLabel
                updateLiveDataRegistration(8, resendLabel)
                passwordLabel = resendLabel?.value
            }
        }
        // 0x1802 covers a changed strings LiveData, a newly set MainViewModel and a full refresh.
        // All language values start null, so a null MainViewModel or null strings passes null to
        // every hint and label below.
        val languageFlags = previousFlags and 0x1802L
        if (languageFlags != 0L) {
            val countriesState = callback?.countriesState
            updateLiveDataRegistration(1, countriesState)
            val strings: AccountStrings? = countriesState?.value
            if (strings != null) {
                accountGet = strings.account_get
                accountVerificationCode = strings.account_verification_code
                accountConfirmNewPassword = strings.account_confirm_new_password
                accountCreateNewPassword = strings.account_create_new_password
                // strings.account serves both as the account field's hint and as errorText's
                // label.
                accountEmail = strings.account
                accountPasswordLength = strings.account_password_length
                accountComplete = strings.account_complete
            }
        }
        // The touch listener, watchers and click listeners are attached only when the full-refresh
        // bit is set, which only invalidateAll sets, not on every pass.
        if ((previousFlags and 0x1000L) != 0L) {
            keyListener = TouchListeners
        }
        if (languageFlags != 0L) {
            inputName.setHint(accountVerificationCode)
            inputEmail.setHint(accountEmail)
            inputPhone.setHint(accountCreateNewPassword)
            inputNote.setHint(accountConfirmNewPassword)
            TextBindingAdapter.setText(actionView, accountGet)
            TextBindingAdapter.setText(titleText, accountPasswordLength)
            TextBindingAdapter.setText(subtitleText, accountComplete)
            TextBindingAdapter.setText(errorText, accountEmail)
        }
        if ((previousFlags and 0x1240L) != 0L) {
            // Each field's text is refreshed under its own LiveData bit. Typing in one field,
            // which updates its LiveData through a watcher, therefore rewrites only that field.
            TextBindingAdapter.setText(inputName, noteText)
        }
        if ((previousFlags and 0x1000L) != 0L) {
            // The watchers map inputName to inputText, inputEmail to account, inputPhone to
            // passwordError and inputNote to codeError. Together with the setText calls keyed on
            // those bits, they close the two-way loop.
            TextBindingAdapter.setTextWatcher(inputName, codeWatcher)
            TextBindingAdapter.setTextWatcher(inputEmail, nameWatcher)
            TextBindingAdapter.setTextWatcher(inputPhone, passwordWatcher)
            TextBindingAdapter.setTextWatcher(inputNote, confirmWatcher)
            titleLayout.setOnTouchListener(keyListener)
            iconView.setClickListenerWithDelay(0, iconClickListener)
            actionView.setClickListenerWithDelay(0, actionClickListener)
            subtitleText.setClickListenerWithDelay(0, bottomClickListener)
        }
        if ((previousFlags and 0x1204L) != 0L) {
            TextBindingAdapter.setText(inputEmail, phoneLabel)
        }
        if ((previousFlags and 0x1201L) != 0L) {
            TextBindingAdapter.setText(inputPhone, passwordError)
        }
        if ((previousFlags and 0x1220L) != 0L) {
            TextBindingAdapter.setText(inputNote, actionText)
        }
        if ((previousFlags and 0x1208L) != 0L) {
            // The resend label shows while seconds remain and the action shows at zero, so both
            // follow one countdown value; a negative count hides both.
            subtitleView.setVisibleAnimated(subtitleVisible)
            actionView.setVisibleAnimated(actionVisible)
        }
        if ((previousFlags and 0x1300L) != 0L) {
            TextBindingAdapter.setText(subtitleView, passwordLabel)
        }
        if ((previousFlags and 0x1280L) != 0L) {
            // codeValid controls whether actionView is enabled, while the countdown above controls
            // whether it is visible.
            actionView.setEnabledState(actionEnabled)
        }
        if ((previousFlags and 0x1210L) != 0L) {
            // formValid controls whether subtitleText, the submit button that sends click id 2, is
            // enabled.
            subtitleText.setEnabledState(buttonEnabled)
        }
    }

    /**
     * Returns true whenever any bit is set, including the all-ones start value before
     * invalidateAll runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags rather than ORing them; 0x1000 alone is enough because every check in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * sourceId is the slot passed to updateLiveDataRegistration. Each handler accepts only fieldId
     * 0 and sets bit 1 shl sourceId; for example, slot 5 (codeError) sets 0x20.
     */
    override fun onFieldChange(sourceId: Int, owner: Any?, fieldId: Int): Boolean {
        when (sourceId) {
            0 -> return onChangeAccountPasswordError(fieldId)
            1 -> return onChangeCallbackCountriesState(fieldId)
            2 -> return onChangeAccountAccount(fieldId)
            3 -> return onChangeAccountResendSeconds(fieldId)
            4 -> return onChangeAccountFormValid(fieldId)
            5 -> return onChangeAccountCodeError(fieldId)
            6 -> return onChangeAccountInputText(fieldId)
            7 -> return onChangeAccountCodeValid(fieldId)
            8 -> return onChangeAccountResendLabel(fieldId)
            else -> return false
        }
    }

    /**
     * Returning true tells the library the change is handled and a rebind is due; any other
     * fieldId is ignored.
     */
    private fun onChangeAccountCodeError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeCallbackCountriesState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountPasswordError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountResendLabel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountCodeValid(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountFormValid(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountResendSeconds(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountInputText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountAccount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Ids 44, 17 and 16 store the view model, host and MainViewModel; each store sets its own bit,
     * notifies observers and schedules a rebind. Any other id returns false because this layout
     * has no such variable. Setting the host changes no view, because no mask tests 0x400 and only
     * onClick reads the host.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (44 == variableId) {
            bindingData = value as VerificationViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (17 == variableId) {
            extra = value as SetAccountScreen?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else {
            if (16 != variableId) {
                return false
            }
            callback = value as MainViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            notifyPropertyChanged(16)
            requestRebind()
        }
        return true
    }

    companion object {
        /**
         * Only clTitle is found by id, into slot 11; mapBindings locates the other views by their
         * binding tags.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.clTitle, 11)
        }

        private fun bind(component: DataBindingComponent?, root: View): Array<Any?> {
            // 12 is the size of the returned array, one past the highest index, 11, that the
            // constructor reads.
            return ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds)
        }
    }

    /**
     * Reads the view model each time the text changes; while the view model is null the typed text
     * is not stored.
     */
    val codeWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val viewModel: VerificationViewModel? = bindingData
            val newText = TextBindingAdapter.getTextString(inputName)
            viewModel?.inputText?.setValue(newText)
        }
    }
    val nameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val viewModel: VerificationViewModel? = bindingData
            val newText = TextBindingAdapter.getTextString(inputEmail)
            viewModel?.account?.setValue(newText)
        }
    }
    /**
     * Writes the new-password text into passwordError, the value onClick compares against
     * codeError.
     */
    val passwordWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val viewModel: VerificationViewModel? = bindingData
            val newText = TextBindingAdapter.getTextString(inputPhone)
            viewModel?.passwordError?.setValue(newText)
        }
    }
    val confirmWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val viewModel: VerificationViewModel? = bindingData
            val newText = TextBindingAdapter.getTextString(inputNote)
            viewModel?.codeError?.setValue(newText)
        }
    }
}
