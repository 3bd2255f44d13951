/*
 * Binds the join-family dialog: it shows localized strings from the main view model, mirrors the
 * dialog's live message, selection, enabled and pin code values onto the views, and routes the two
 * buttons back to the dialog. Callers set the dialog and view model through setVariable, and live
 * data changes arrive through onFieldChange; both only mark bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates just the
 * views whose bits are set. Typed pin text flows the other way, through the inverse listener into
 * the dialog's pinCodeText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.family.JoinFamilyCoroutine;
import app.family.JoinFamilyDialog;
import app.family.JoinRequestBlock;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;
import app.coroutine.CoroutineLauncher;
import callback.ClickHandler;
import app.model.AccountStrings;

public final class FamilyJoinDialogBinding extends FormBinding implements ClickHandler.ClickListener {
    // Two-way binding: pushes the typed pin code back into the dialog's live data
    public final androidx.databinding.InverseBindingListener pinCodeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String pinCode = TextBindingAdapter.getTextString(FamilyJoinDialogBinding.this.pinCodeInput);
            JoinFamilyDialog callback = FamilyJoinDialogBinding.this.callback;
            // If the dialog or its pinCodeText is not set yet, the typed value is dropped.
            if (callback != null) {
                androidx.lifecycle.MutableLiveData<String> pinCodeText = callback.pinCodeText;
                if (pinCodeText != null) {
                    pinCodeText.setValue(pinCode);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 strings, 0x2 message, 0x4 selected, 0x8 enabled, 0x10 pin code, 0x20 dialog
     * variable, 0x40 view model variable, 0x80 full refresh; starts with all bits set until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * Handlers tagged 2 for confirm and 1 for cancel; onClick dispatches on these tags.
     */
    public final ClickHandler confirmClick;
    public final ClickHandler cancelClick;

    public FamilyJoinDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the eight tagged views of the layout into an array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FamilyJoinDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root constraint layout; the buttons, input and text views come from
        // indices 1 to 7 in the order the superclass constructor expects.
        super(bindingComponent, root, (Button) bindings[6], (Button) bindings[7], (EditText) bindings[3],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        // Clears the layout tags on each bound view, then stores this binding on the root under
        // the dataBinding id so it can be looked up from the view.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.pinCodeInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentText.setTag(null);
        this.messageText.setTag(null);
        this.tipsText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.confirmClick = new ClickHandler(this, 2);
        this.cancelClick = new ClickHandler(this, 1);
        // Schedules a full first bind, since 0x80 is part of every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so changes that arrive during the
            // bind stay set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        JoinFamilyDialog callback = this.callback;
        MainViewModel mainViewModel = this.viewModel;
        float confirmAlpha = 0.0F;
        String message;
        boolean inputSelected;
        boolean confirmEnabled;
        String pinCode;
        // 0xbe covers the four dialog live data bits plus the dialog variable and full refresh
        // bits; each live value is read only when its own bit, 0x20 or 0x80 is set.
        if ((0xbeL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa2L) != 0L) {
                androidx.lifecycle.LiveData messageData = callback != null ? callback.messageText : null;
                // Observes the current message live data as local field 1, so later changes come
                // back through onFieldChange with that id.
                updateLiveDataRegistration(1, messageData);
                message = messageData != null ? (String) messageData.getValue() : null;
            } else {
                message = null;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                androidx.lifecycle.LiveData selectedData = callback != null ? callback.inputSelected : null;
                updateLiveDataRegistration(2, selectedData);
                // safeUnbox turns a missing or null Boolean into false.
                inputSelected = androidx.databinding.ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
            } else {
                inputSelected = false;
            }
            long confirmFlags = dirtyFlags & 0xa8L;
            if (confirmFlags != 0L) {
                androidx.lifecycle.LiveData enabledData = callback != null ? callback.confirmEnabled : null;
                updateLiveDataRegistration(3, enabledData);
                confirmEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
                if (confirmFlags != 0L) {
                    dirtyFlags |= confirmEnabled ? 512L : 256L;
                }
                // A disabled confirm button is drawn at half opacity: confirmEnabled false gives
                // alpha 0.5, true gives 1.0.
                confirmAlpha = confirmEnabled ? 1.0F : 0.5F;
            } else {
                confirmEnabled = false;
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                androidx.lifecycle.LiveData pinCodeData = callback != null ? callback.pinCodeText : null;
                updateLiveDataRegistration(4, pinCodeData);
                pinCode = pinCodeData != null ? (String) pinCodeData.getValue() : null;
            } else {
                pinCode = null;
            }
        } else {
            inputSelected = false;
            confirmEnabled = false;
            confirmAlpha = 0.0F;
            pinCode = null;
            message = null;
        }
        // 0xc1 selects the strings live data bit, the view model variable bit and the full refresh
        // bit.
        long stringsFlags = 0xc1L & dirtyFlags;
        String joinContent = null;
        String joinHint = null;
        String cancelText = null;
        String tipsInvite = null;
        String joinTitle = null;
        String confirmText = null;
        if (stringsFlags != 0L) {
            NonNullLiveData<AccountStrings> countriesState = mainViewModel != null ? mainViewModel.countriesState : null;
            updateLiveDataRegistration(0, countriesState);
            AccountStrings strings = countriesState != null ? countriesState.getValue() : null;
            // With no strings yet, all six texts stay null and are written as null below.
            if (strings != null) {
                joinHint = strings.getFamily_dialog_join_hint();
                cancelText = strings.getC_cancel();
                tipsInvite = strings.getFamily_tips_invite();
                joinTitle = strings.getFamily_dialog_join_title();
                confirmText = strings.getC_confirm();
                joinContent = strings.getFamily_dialog_join_content();
            }
        }

        if (stringsFlags != 0L) {
            TextBindingAdapter.setText(this.cancelButton, cancelText);
            TextBindingAdapter.setText(this.confirmButton, confirmText);
            this.pinCodeInput.setHint(joinHint);
            TextBindingAdapter.setText(this.contentText, joinContent);
            TextBindingAdapter.setText(this.tipsText, tipsInvite);
            TextBindingAdapter.setText(this.titleText, joinTitle);
        }

        // Click handlers and the text watcher are installed only on a full refresh, because the
        // handler and listener fields are final and never replaced.
        if ((0x80L & dirtyFlags) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay(this.cancelButton, 0, this.cancelClick);
            ViewBindingsKt.setClickListenerWithDelay(this.confirmButton, 0, this.confirmClick);
            TextBindingAdapter.setTextWatcher(this.pinCodeInput, this.pinCodeTextListener);
        }
        if ((0xa8L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEnabledState(this.confirmButton, confirmEnabled);
            // setAlpha exists only from API 11, so the alpha is skipped on older builds.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.confirmButton.setAlpha(confirmAlpha);
            }
        }
        if ((0xa4L & dirtyFlags) != 0L)
            ViewBindingsKt.setSelectedState(this.pinCodeInput, inputSelected);
        if ((0xb0L & dirtyFlags) != 0L)
            TextBindingAdapter.setText(this.pinCodeInput, pinCode);
        if ((dirtyFlags & 0xa2L) != 0L)
            TextBindingAdapter.setText(this.messageText, message);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full refresh bit, means executeBindings still has work to
            // do.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x80, which every mask in executeBindings includes, so the
            // next bind refreshes every view and reinstalls the listeners.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Maps local field ids 0 to 4 to dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10; only fieldId 0, a
        // change of the whole value, marks a bit and returns true, and any other id returns false
        // without marking.
        boolean changed = false;
        if (localFieldId == 0) {
            NonNullLiveData stringsData = (NonNullLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            androidx.lifecycle.MutableLiveData messageData = (androidx.lifecycle.MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 2) {
            androidx.lifecycle.MutableLiveData selectedData = (androidx.lifecycle.MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 3) {
            androidx.lifecycle.LiveData enabledData = (androidx.lifecycle.LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 4) {
            androidx.lifecycle.MutableLiveData pinCodeData = (androidx.lifecycle.MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    changed = true;
                }
            }
            return changed;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 17 is the dialog and 16 the view model; each stores the value, sets its bit,
        // notifies listeners and requests a rebind, while any other id returns false.
        if (17 == i) {
            this.callback = (JoinFamilyDialog) obj;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else if (16 != i) {
            return false;
        }
        else {
            this.viewModel = (MainViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onClick(int i) {
        // Tag 1 dismisses the dialog; tag 2 starts the join request with the current pin code, and
        // does nothing when the dialog or the pin code is null.
        if (i != 1) {
            if (i == 2) {
                JoinFamilyDialog joinFamilyDialog = this.callback;
                if (joinFamilyDialog != null) {
                    String d = joinFamilyDialog.pinCodeText.getValue();
                    if (d != null) {
                        CoroutineLauncher.launch(joinFamilyDialog, new JoinFamilyCoroutine(d, null), null, new JoinRequestBlock(joinFamilyDialog, d), 6);
                    }
                }
            }
        } else {
            JoinFamilyDialog joinFamilyDialog = this.callback;
            if (joinFamilyDialog != null) {
                joinFamilyDialog.dismissAllowingStateLoss();
            }
        }
    }
}
