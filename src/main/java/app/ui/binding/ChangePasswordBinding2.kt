/*
 * Binds the change-password layout: three password fields with their labels and hints, a back
 * arrow and a confirm button. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock, and it
 * updates only the views whose masks they hit. Text typed into the three fields flows back through
 * the watcher classes into the view model's LiveData, which marks the binding dirty again. Clicks
 * reach onClick by source id, and the confirm path compares the new and repeated password before
 * it starts the request.
 */
package app.ui.binding

import app.adapter.VerificationViewModel
import app.core.CuRequestLambda
import app.core.confirmCuCoroutine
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
import androidx.databinding.library.R as LibR
import androidx.lifecycle.MutableLiveData
import com.b.R
import app.coroutine.CoroutineLauncher
import callback.ClickHandler
import app.settings.UpdatePasswordScreen
import app.ui3.NonNullLiveData
import app.ui3.ToastUtils
import app.ui3.TouchListeners
import app.ui3.setClickListenerWithDelay
import app.ui3.setEnabledState
import app.viewmodel.MainViewModel

/**
 * mapBindings fills fifteen slots. Slots 2, 3 and 10 to 14 go to the base class, and the rest are
 * kept as fields here.
 */
class ChangePasswordBinding2 private constructor(
  component: DataBindingComponent?,
  root: View,
  os: Array<out Any?>
) : PasswordBindingBase(component, root, os[14] as ConstraintLayout?, os[13] as ConstraintLayout?,
    os[12] as ConstraintLayout?, os[11] as ConstraintLayout?, os[10] as TextView?,
    os[3] as TextView?, os[2] as TextView?), ClickHandler.ClickListener {

  /**
   * Views that carry no binding tag are placed by sViewsWithIds into slots 11 to 14 of the array.
   */
  constructor(component: DataBindingComponent?, root: View) :
      this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, sViewsWithIds))

  /**
   * Each watcher is attached to its EditText only on a full rebind (bit 0x100). It writes the
   * field's text back into one view-model LiveData.
   */
  val oldPasswordListener: OldPasswordWatcher = OldPasswordWatcher()

  val newPasswordListener: NewPasswordWatcher = NewPasswordWatcher()

  val confirmPasswordListener: ConfirmPasswordWatcher = ConfirmPasswordWatcher()

  /**
   * Bit layout is 0x1 passwordError, 0x2 countriesState, 0x4 accountError, 0x8 codeError, 0x10
   * canResend, 0x20 viewModel, 0x40 screen, 0x80 mainViewModel and 0x100 full rebind. It starts
   * with every bit set, and the invalidateAll call in init replaces that with 0x100.
   */
  var mDirtyFlags: Long = -1L

  val clRoot: ConstraintLayout

  val ivBack: ImageView

  val tvOldLabel: TextView

  val etOldPassword: EditText

  val tvNewLabel: TextView

  val etNewPassword: EditText

  val tvConfirmLabel: TextView

  val etConfirmPassword: EditText

  val mOldCallback: ClickHandler

  val mBackCallback: ClickHandler

  init {
    // Each view's tag is cleared after mapBindings has read it. Only the root keeps a tag, and
    // that tag points back at this binding.
    clRoot = os[0] as ConstraintLayout
    clRoot.setTag(null)
    ivBack = os[1] as ImageView
    ivBack.setTag(null)
    tvOldLabel = os[4] as TextView
    tvOldLabel.setTag(null)
    etOldPassword = os[5] as EditText
    etOldPassword.setTag(null)
    tvNewLabel = os[6] as TextView
    tvNewLabel.setTag(null)
    etNewPassword = os[7] as EditText
    etNewPassword.setTag(null)
    tvConfirmLabel = os[8] as TextView
    tvConfirmLabel.setTag(null)
    etConfirmPassword = os[9] as EditText
    etConfirmPassword.setTag(null)
    tvPasswordLength.setTag(null)
    tvConfirm.setTag(null)
    tvTitle.setTag(null)
    root.setTag(LibR.id.dataBinding, this)
    // The number passed is the source id that onClick switches on. In executeBindings,
    // mOldCallback (1) is attached to ivBack and mBackCallback (2) to tvConfirm.
    mOldCallback = ClickHandler(this, 1)
    mBackCallback = ClickHandler(this, 2)
    // Schedules the first full pass, so listeners and views are set up before any variable
    // arrives.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so pending bits are dropped. Nothing is lost, because
      // every mask in executeBindings includes 0x100.
      mDirtyFlags = 0x100L
    }
    requestRebind()
  }

  /**
   * Returns true from a setter or LiveData callback until the scheduled pass clears the flags.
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
   * Ids 44, 17 and 16 set viewModel, screen and mainViewModel and mark bits 0x20, 0x40 and 0x80.
   * Any other id returns false, so the caller learns this layout has no such variable.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (44 == variableId) {
      viewModel = variable as VerificationViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      notifyPropertyChanged(44)
      requestRebind()
    } else if (17 == variableId) {
      screen = variable as UpdatePasswordScreen?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      notifyPropertyChanged(17)
      requestRebind()
    } else if (16 == variableId) {
      mainViewModel = variable as MainViewModel?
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
   * localFieldId is the slot a LiveData was registered under in executeBindings: 0 passwordError,
   * 1 countriesState, 2 accountError, 3 codeError, 4 canResend. A true result tells the data
   * binding runtime to schedule a rebind.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelPasswordError(`object` as MutableLiveData<*>?, fieldId)
      }
      1 -> {
        return onChangeLang(`object` as NonNullLiveData<*>?, fieldId)
      }
      2 -> {
        return onChangeViewModelAccountError(`object` as MutableLiveData<*>?, fieldId)
      }
      3 -> {
        return onChangeViewModelCodeError(`object` as MutableLiveData<*>?, fieldId)
      }
      4 -> {
        return onChangeViewModelCanResend(`object` as androidx.lifecycle.MediatorLiveData<*>?, fieldId)
      }
      else -> {
        return false
      }
    }
  }

  private fun onChangeViewModelPasswordError(
    viewModelPasswordError: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    // Only field id 0, a change of the whole value, counts. Bit 0x1 together with 0x100 forms mask
    // 0x121, which re-reads the new-password text.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x2 is part of langFlags (0x182), so a change of countriesState reloads every label, every
   * hint and the title.
   */
  private fun onChangeLang(lang: NonNullLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelAccountError(
    viewModelAccountError: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    // Bit 0x4 feeds mask 0x124, which pushes accountError into etOldPassword.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelCodeError(
    viewModelCodeError: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    // Bit 0x8 feeds mask 0x128, which pushes codeError into etConfirmPassword.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelCanResend(
    viewModelCanResend: androidx.lifecycle.MediatorLiveData<*>?,
    fieldId: Int
  ): Boolean {
    // Bit 0x10 feeds mask 0x130, which re-reads canResend and sets tvConfirm's enabled state.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  // Source 1 is the back button, source 2 the confirm button.
  override fun onClick(sourceId: Int) {
    if (sourceId != 1) {
      if (sourceId == 2) {
        val screen = screen
        // Without a screen, a confirm click does nothing, not even the toast.
        if (screen != null) {
          val vm = screen.viewModel
          // passwordError holds the new-password text and codeError the repeated text (see the
          // watchers), so this compares the two entries as typed, and two nulls also count as
          // equal. Example: "abc" against "abd" shows the differ toast and starts no request.
          val passwordMatched = vm.passwordError.value == vm.codeError.value
          if (!passwordMatched) {
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.account_new_password_differ)
          }
          // The two tests are exclusive, so one click gives either the toast or the launched
          // request, never both.
          if (passwordMatched) {
            CoroutineLauncher.launch(screen, { confirmCuCoroutine(screen) }, null, CuRequestLambda(screen))
          }
        }
      }
    } else {
      // The back arrow finishes the screen used as an Activity. A null screen ignores the click.
      val activity: Activity? = screen
      activity?.finish()
    }
  }

  override fun executeBindings() {
    var dirtyFlags = 0L
    // Taking and clearing the bits in one locked step means a setter that runs during this pass
    // sets fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    // Local copies keep the whole pass on one set of variables, even if a setter replaces them
    // meanwhile.
    val viewModel = viewModel
    val mainViewModel = mainViewModel
    // 0x100 marks a full rebind; listeners are attached only then
    val touchFlags = 0x100L and dirtyFlags
    val rootTouchListener: View.OnTouchListener? =
        if (touchFlags != 0L) TouchListeners else null
    var canResend = false
    var passwordText: String? = null
    var codeText: String? = null
    var accountText: String? = null
    // 0x13d is the union of the four masks below and serves as a cheap outer test. Example:
    // setVariable(44) leaves 0x20, which hits all four, so every view-model LiveData is
    // re-registered and re-read. langFlags (0x182) stays zero, so the labels are untouched.
    if ((dirtyFlags and 0x13dL) != 0L) {
      if ((dirtyFlags and 0x121L) != 0L) {
        val viewModelPasswordError = viewModel?.passwordError
        // The registration moves the observer to the current LiveData, or drops it when that is
        // null. That observer is what later calls onFieldChange with slot 0.
        updateLiveDataRegistration(0, viewModelPasswordError)
        passwordText = viewModelPasswordError?.value
      }
      if ((dirtyFlags and 0x124L) != 0L) {
        val viewModelAccountError = viewModel?.accountError
        updateLiveDataRegistration(2, viewModelAccountError)
        accountText = viewModelAccountError?.value
      }
      if ((dirtyFlags and 0x128L) != 0L) {
        val viewModelCodeError = viewModel?.codeError
        updateLiveDataRegistration(3, viewModelCodeError)
        codeText = viewModelCodeError?.value
      }
      if ((dirtyFlags and 0x130L) != 0L) {
        val viewModelCanResend = viewModel?.canResend
        updateLiveDataRegistration(4, viewModelCanResend)
        // safeUnbox turns a null value into false. So with no view model, tvConfirm gets canResend
        // false.
        canResend = ViewDataBinding.safeUnbox(viewModelCanResend?.value)
      }
    }
    val langFlags = 0x182L and dirtyFlags
    var langAccountRetypeNew: String? = null
    var langAccountCreateNewPassword: String? = null
    var langAccountCurrent: String? = null
    var langAccountNew: String? = null
    var langAccountOldPassword: String? = null
    var langAccountConfirmNewPassword: String? = null
    var langAccountPasswordLength: String? = null
    var langAccountChangePassword: String? = null
    var langCConfirm: String? = null
    if (langFlags != 0L) {
      val mainViewModelCountriesState = mainViewModel?.countriesState
      // Slot 1 is registered even when the view model is null. With a null value, every label and
      // hint below is set to null.
      updateLiveDataRegistration(1, mainViewModelCountriesState)
      val lang = mainViewModelCountriesState?.value
      if (lang != null) {
        langAccountCreateNewPassword = lang.account_create_new_password
        langAccountCurrent = lang.account_current
        langAccountNew = lang.account_new
        langAccountOldPassword = lang.account_old_password
        langCConfirm = lang.c_confirm
        langAccountConfirmNewPassword = lang.account_confirm_new_password
        langAccountChangePassword = lang.account_change_password
        langAccountPasswordLength = lang.account_password_length
        langAccountRetypeNew = lang.account_retype_new
      }
    }
    // Listeners are attached only on a full rebind, and later partial passes leave them in place.
    if (touchFlags != 0L) {
      clRoot.setOnTouchListener(rootTouchListener)
      setClickListenerWithDelay(ivBack, 0, mOldCallback)
      TextBindingAdapter.setTextWatcher(etOldPassword, oldPasswordListener)
      TextBindingAdapter.setTextWatcher(etNewPassword, newPasswordListener)
      TextBindingAdapter.setTextWatcher(etConfirmPassword, confirmPasswordListener)
      // tvConfirm gets source 2, which is the confirm path in onClick.
      setClickListenerWithDelay(tvConfirm, 0, mBackCallback)
    }
    if (langFlags != 0L) {
      TextBindingAdapter.setText(tvOldLabel, langAccountCurrent)
      etOldPassword.setHint(langAccountOldPassword)
      TextBindingAdapter.setText(tvNewLabel, langAccountNew)
      etNewPassword.setHint(langAccountCreateNewPassword)
      TextBindingAdapter.setText(tvConfirmLabel, langAccountRetypeNew)
      etConfirmPassword.setHint(langAccountConfirmNewPassword)
      TextBindingAdapter.setText(tvPasswordLength, langAccountPasswordLength)
      TextBindingAdapter.setText(tvConfirm, langCConfirm)
      TextBindingAdapter.setText(tvTitle, langAccountChangePassword)
    }
    // Each field's text comes from its LiveData, and its watcher writes edits back. So an edit
    // round-trips: the watcher sets the LiveData, onFieldChange marks the bit, and this pass sets
    // the text again.
    if ((0x124L and dirtyFlags) != 0L) {
      TextBindingAdapter.setText(etOldPassword, accountText)
    }
    if ((dirtyFlags and 0x121L) != 0L) {
      TextBindingAdapter.setText(etNewPassword, passwordText)
    }
    if ((0x128L and dirtyFlags) != 0L) {
      TextBindingAdapter.setText(etConfirmPassword, codeText)
    }
    if ((dirtyFlags and 0x130L) != 0L) {
      // canResend alone decides tvConfirm's enabled state.
      setEnabledState(tvConfirm, canResend)
    }
  }

  /**
   * Copies etOldPassword's text into accountError. With no view model bound, the edit is not
   * stored.
   */
  inner class OldPasswordWatcher : InverseBindingListener {
    override fun onChange() {
      val textString = TextBindingAdapter.getTextString(etOldPassword)
      val viewModel = viewModel
      if (viewModel != null) {
        val accountError = viewModel.accountError
        if (accountError != null) {
          accountError.value = textString
        }
      }
    }
  }

  /**
   * Copies etNewPassword's text into passwordError, the left side of the match test in onClick.
   */
  inner class NewPasswordWatcher : InverseBindingListener {
    override fun onChange() {
      val textString = TextBindingAdapter.getTextString(etNewPassword)
      val viewModel = viewModel
      if (viewModel != null) {
        val passwordError = viewModel.passwordError
        if (passwordError != null) {
          passwordError.value = textString
        }
      }
    }
  }

  /**
   * Copies etConfirmPassword's text into codeError, the right side of the match test in onClick.
   */
  inner class ConfirmPasswordWatcher : InverseBindingListener {
    override fun onChange() {
      val textString = TextBindingAdapter.getTextString(etConfirmPassword)
      val viewModel = viewModel
      if (viewModel != null) {
        val codeError = viewModel.codeError
        if (codeError != null) {
          codeError.value = textString
        }
      }
    }
  }

  /**
   * Lists the layout ids of four containers with no binding expression, and the slots mapBindings
   * puts them in. The constructor hands slots 11 to 14 to the base class.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray().also {
      it.put(R.id.clTitle, 11)
      it.put(R.id.clOld, 12)
      it.put(R.id.clNew, 13)
      it.put(R.id.clConfirmPassword, 14)
    }
  }
}
