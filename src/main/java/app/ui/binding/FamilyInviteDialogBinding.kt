/*
 * Binds the family-invite dialog's layout to a FamilyInviteDialog presenter and a MainViewModel,
 * pushing their LiveData values into two buttons, an email input and three text views. Each
 * observed source and each bound variable owns one bit in mDirtyFlags. Change callbacks and
 * setVariable set bits and request a rebind. executeBindings later takes and clears the bits under
 * the lock and refreshes only the views whose masks match. Typed text flows back through
 * InviteEmailWatcher into presenter.codeInput, and the two click handlers route taps to onClick,
 * which dismisses the dialog or validates and submits the invite.
 */
package app.ui.binding

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutine.CoroutineLauncher
import app.family.FamilyInviteDialog
import app.family.InviteRequestBlock
import app.family.InviteSubmitCoroutine
import adapters.TextBindingAdapter
import callback.ClickHandler
import app.ui3.NonNullLiveData as StateLiveData
import app.ui3.ToastUtils
import app.ui3.setClickListenerWithDelay
import app.ui3.setEnabledState
import app.ui3.setSelectedState
import app.ui3.setVisibleAnimated
import app.util.EmailValidator
import app.viewmodel.MainViewModel

/**
 * The private constructor takes the array filled by mapBindings and passes its slots to the
 * superclass as named views; slot 0 is the root ConstraintLayout, which gets no field of its own.
 */
class FamilyInviteDialogBinding private constructor(bindingComponent: DataBindingComponent?, root: View, _bindings: Array<Any?>) : DialogBinding2(bindingComponent, root, _bindings[5] as Button, _bindings[6] as Button, _bindings[3] as EditText, _bindings[2] as TextView, _bindings[4] as TextView, _bindings[1] as TextView), ClickHandler.ClickListener {

  /**
   * Public entry point: collects 7 view slots under root with mapBindings, with no include layouts
   * and no extra id map, then delegates to the private constructor.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

  /**
   * Inverse listener attached to inputField in executeBindings; it copies edited text into
   * presenter.codeInput.
   */
  val emailWatcher: InverseBindingListener

  /**
   * Pending-work bits: 0x1 codeInput, 0x2 codeSuccess, 0x4 countriesState, 0x8 codeValidity, 0x10
   * presenter, 0x20 viewModel, 0x40 full rebind. Starts at -1 (every bit) until init calls
   * invalidateAll, which narrows it to 0x40. Read and written only inside synchronized(this).
   */
  var mDirtyFlags: Long = -1L

  val dismissCallback: ClickHandler

  val inviteCallback: ClickHandler

  init {
    emailWatcher = InviteEmailWatcher()
    confirmButton.setTag(null)
    cancelButton.setTag(null)
    inputField.setTag(null)
    (_bindings[0] as ConstraintLayout).setTag(null)
    titleText.setTag(null)
    messageText.setTag(null)
    hintText.setTag(null)
    // Registers this binding on root under the data binding tag so it can be looked up from the
    // view.
    root.setTag(R.id.dataBinding, this)
    // The integer given to ClickHandler is the sourceId passed back to onClick, so 1 and 2 here
    // must match its when branches.
    dismissCallback = ClickHandler(this, 1)
    inviteCallback = ClickHandler(this, 2)
    // Sets only the full-rebind bit and schedules the first executeBindings, so listeners and
    // texts are installed even before any variable is set.
    invalidateAll()
  }

  /**
   * Dispatches taps by source id; each branch reads presenter at tap time and does nothing when it
   * is null.
   */
  override fun onClick(sourceId: Int) {
    when(sourceId) {
    1 -> {
      val presenter1 = presenter
      if (presenter1 != null) {
        presenter1.dismissAllowingStateLoss()
      }
    }
    2 -> {
      val dialog = presenter
      if (dialog != null) {
        var code: String? = dialog.codeInput.value
        if (code != null) {
          // An address rejected by EmailValidator becomes null, so an invalid or missing value
          // ends the handler with no toast and no request.
          if (!EmailValidator.isValid(code)) {
            code = null
          }
          if (code != null) {
            val mainViewModel = MainViewModel.viewModel
            // Compares against the signed-in user's email; userBeanState.value and
            // countriesState.value are dereferenced with !!, so both must already hold values when
            // this runs or it throws.
            if (code == mainViewModel.userBeanState.value!!.email) {
              ToastUtils.showToast(0, mainViewModel.countriesState.value!!.family_toast_can_not_invite_self)
            } else {
              // A different, valid address starts InviteSubmitCoroutine through CoroutineLauncher,
              // with an InviteRequestBlock built on the same dialog.
              CoroutineLauncher.launch(dialog, InviteSubmitCoroutine(code, null), null, InviteRequestBlock(dialog), 6)
            }
          }
        }
      }
    }
    }
  }

  // Applies the values whose dirty flags are set to the views.
  override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Snapshot and clear the flags atomically, so changes that arrive during this pass set fresh
    // bits and schedule another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val dialog: FamilyInviteDialog? = presenter
    val mainViewModel: MainViewModel? = viewModel
    var floatTernaryfloat10f05f: Float = 0.0f
    var presenterCodeInputGetValue: String? = null
    var codeSuccess: Boolean = false
    var codeValid: Boolean = false
    // 0x5b is the union of the three presenter-field masks below. Each mask also includes 0x10
    // (new presenter) and 0x40 (full rebind), so a replaced presenter re-reads every field.
    // Example: 0x51 = 0x40 | 0x10 | 0x1 covers codeInput.
    if ((dirtyFlags and 0x5bL) != 0L) {
      if ((dirtyFlags and 0x51L) != 0L) {
        // read presenter.codeInput
        val presenterCodeInput = dialog?.codeInput
        // Moves observation slot 0 to the current LiveData, or to nothing when presenter is null,
        // so a later emission arrives in onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, presenterCodeInput)
        presenterCodeInputGetValue = presenterCodeInput?.value
      }
      if ((dirtyFlags and 0x52L) != 0L) {
        // read presenter.codeSuccess
        val presenterCodeSuccess = dialog?.codeSuccess
        updateLiveDataRegistration(1, presenterCodeSuccess)
        // safeUnbox maps a null Boolean to false, so a missing presenter or unset value counts as
        // no success.
        codeSuccess = ViewDataBinding.safeUnbox(presenterCodeSuccess?.value)
      }
      if ((dirtyFlags and 0x58L) != 0L) {
        // read presenter.codeValidity
        val presenterCodeValidity = dialog?.codeValidity
        updateLiveDataRegistration(3, presenterCodeValidity)
        codeValid = ViewDataBinding.safeUnbox(presenterCodeValidity?.value)
        if ((dirtyFlags and 0x58L) != 0L) {
          if (codeValid) {
            dirtyFlags = dirtyFlags or 0x100L
          } else {
            dirtyFlags = dirtyFlags or 0x80L
          }
        }
        // The button is drawn at alpha 0.5 while the code is invalid and at 1.0 once it is valid.
        floatTernaryfloat10f05f = if (codeValid) (1.0f) else (0.5f)
      }
    }
    var inviteContent: String? = null
    var inviteTitle: String? = null
    var confirmLabel: String? = null
    var noTimesText: String? = null
    var inviteHint: String? = null
    var cancelLabel: String? = null
    // 0x64 = 0x40 | 0x20 | 0x4: a full rebind, a new viewModel or a countriesState emission. When
    // the state value is null, all six strings stay null and the views below receive null.
    if ((dirtyFlags and 0x64L) != 0L) {
      // read viewModel.countriesState
      val viewModelCountriesState = mainViewModel?.countriesState
      updateLiveDataRegistration(2, viewModelCountriesState)
      val viewModelCountriesStateGetValue = viewModelCountriesState?.value
      if (viewModelCountriesStateGetValue != null) {
        inviteContent = viewModelCountriesStateGetValue.family_dialog_invite_content
        inviteTitle = viewModelCountriesStateGetValue.family_dialog_invite_title
        cancelLabel = viewModelCountriesStateGetValue.c_cancel
        confirmLabel = viewModelCountriesStateGetValue.c_confirm
        noTimesText = viewModelCountriesStateGetValue.family_dialog_invite_no_times
        inviteHint = viewModelCountriesStateGetValue.family_dialog_invite_hint
      }
    }
    // As bound here, confirmButton carries the c_cancel label and the dismiss callback.
    // cancelButton carries the c_confirm label, the invite callback and the validity styling.
    if ((dirtyFlags and 0x64L) != 0L) {
      TextBindingAdapter.setText(confirmButton, cancelLabel)
      TextBindingAdapter.setText(cancelButton, confirmLabel)
      inputField.setHint(inviteHint)
      TextBindingAdapter.setText(titleText, inviteContent)
      TextBindingAdapter.setText(messageText, noTimesText)
      TextBindingAdapter.setText(hintText, inviteTitle)
    }
    // Listeners are attached only when the 0x40 bit is set by invalidateAll, never on field
    // changes.
    if ((dirtyFlags and 0x40L) != 0L) {
      setClickListenerWithDelay(confirmButton, 0, dismissCallback)
      setClickListenerWithDelay(cancelButton, 0, inviteCallback)
      TextBindingAdapter.setTextWatcher(inputField, emailWatcher)
    }
    if ((dirtyFlags and 0x58L) != 0L) {
      setEnabledState(cancelButton, codeValid)
      // setAlpha exists only from API 11, hence the version check.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        cancelButton.setAlpha(floatTernaryfloat10f05f)
      }
    }
    if ((dirtyFlags and 0x52L) != 0L) {
      // codeSuccess drives both the input's selected state and the animated visibility of
      // messageText.
      setSelectedState(inputField, codeSuccess)
      setVisibleAnimated(messageText, codeSuccess)
    }
    if ((dirtyFlags and 0x51L) != 0L) {
      // Pushes the newest codeInput into the field, including values that InviteEmailWatcher
      // copied out of it.
      TextBindingAdapter.setText(inputField, presenterCodeInputGetValue)
    }
  }

  /**
   * Reports pending work while any dirty bit is still set, that is, until executeBindings has
   * consumed it.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
          return false
        }
      }
    return true
  }

  /**
   * Replaces the flags rather than OR-ing them. Every mask tested in executeBindings contains
   * 0x40, so the next pass refreshes all views.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L
    }
    requestRebind()
  }

  /**
   * Maps the slot index given to updateLiveDataRegistration to its handler; an unknown slot
   * returns false, meaning no rebind.
   */
  protected override fun onFieldChange(localFieldId: Int, ui: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangePresenterCodeInput(ui as MutableLiveData<*>?, fieldId)
      }
      1 -> {
        return onChangePresenterCodeSuccess(ui as MutableLiveData<*>?, fieldId)
      }
      2 -> {
        return onChangeCountriesState(ui as StateLiveData<*>?, fieldId)
      }
      3 -> {
        return onChangePresenterCodeValidity(ui as LiveData<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * Each change handler sets its field bit only for fieldId 0, the whole-value change, and returns
   * true so a rebind is scheduled.
   */
  private fun onChangePresenterCodeInput(ui: MutableLiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
    0 -> {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
      return true
    }
    }
    return false
  }

  private fun onChangePresenterCodeSuccess(ui: MutableLiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
    0 -> {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
      return true
    }
    }
    return false
  }

  private fun onChangeCountriesState(ui: StateLiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
    0 -> {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
      return true
    }
    }
    return false
  }

  private fun onChangePresenterCodeValidity(ui: LiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
    0 -> {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
      return true
    }
    }
    return false
  }

  /**
   * Ids 17 (presenter) and 16 (viewModel) each store the value, set their own bit, notify
   * observers of the property and schedule a rebind. Any other id returns false so the caller
   * knows it was not taken.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    when (variableId) {
      17 -> {
        presenter = variable as FamilyInviteDialog?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(17)
        requestRebind()
        return true
      }
      16 -> {
        viewModel = variable as MainViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(16)
        requestRebind()
        return true
      }
    }
    return false
  }

  // Writes the text typed into the input field back to presenter.codeInput.
  inner class InviteEmailWatcher : InverseBindingListener {
    /**
     * Runs on each text change reported through the watcher set in executeBindings; when presenter
     * or its codeInput is null, the typed text is dropped.
     */
    override fun onChange() {
      val value = TextBindingAdapter.getTextString(inputField)
      val dialog = presenter
      if (dialog != null) {
        val codeInput = dialog.codeInput
        if (codeInput != null) {
          codeInput.value = value
        }
      }
    }
  }
}
