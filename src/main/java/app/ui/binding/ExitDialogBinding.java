/*
 * Binds the exit-confirmation dialog to a MainViewModel: the prompt and button texts come from one
 * LiveData of AccountStrings and a row's visibility from another LiveData of UserInfo. setVariable
 * stores the dialog or view model and marks it dirty; onFieldChange marks a LiveData dirty when it
 * emits; executeBindings re-registers whichever LiveData its bits cover and pushes values into the
 * views. Clicks route through two ClickHandler ids to onClick, which uses the stored dialog, so
 * the dialog variable must be set before a click does anything.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.model.AccountStrings;
import model.UserInfo;
import app.dialog.ExitDialog;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;
import app.widget.RightBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ExitDialogBinding extends ItemPageBinding implements ClickHandler.ClickListener{
    public final TextView titleView;
    public final RightBinding confirmRow;
    public final TextView confirmView;
    public final TextView cancelView;
    // 关闭弹窗
    public final ClickHandler confirmClick;
    // 先执行确认回调, 再关闭弹窗
    public final ClickHandler cancelClick;
    /**
     * Dirty bits: 0x1 strings LiveData emitted, 0x2 user LiveData emitted, 0x4 dialog set, 0x8
     * view model set, 0x10 full refresh. No mask in executeBindings tests 0x4, because the dialog
     * is read only at click time.
     */
    public long mDirtyFlags = -1L;

    public ExitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ExitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, the ids used by updateLiveDataRegistration and
        // onFieldChange below.
        super(root, 2, bindingComponent);
        final LinearLayout view0 = (LinearLayout)bindings[0];
        view0.setTag(null);
        this.confirmRow = (RightBinding) bindings[1];
        this.confirmRow.setTag(null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag(null);
        this.confirmView = (TextView)bindings[3];
        this.confirmView.setTag(null);
        this.cancelView = (TextView)bindings[4];
        this.cancelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 and 2 are what onClick receives; which view each handler lands on is decided
        // in executeBindings.
        this.confirmClick = new ClickHandler(this, 2);
        this.cancelClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            dialog = (ExitDialog) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (16 == variableId) {
            viewModel = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the strings LiveData and slot 1 the user LiveData, matching the registrations
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemLoading((NonNullLiveData<AccountStrings>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((NonNullLiveData<UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemLoading(NonNullLiveData<AccountStrings> ViewModelItemLoading, int fieldId) {
        // Only field id 0 marks the strings dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(NonNullLiveData<UserInfo> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainViewModel viewModel = this.viewModel;

        UserInfo viewModelUserInfo = null;
        String messageString = null;
        String confirmString;
        String cancelString;
        boolean notVip;

        // 0x1b covers every bit that affects a view: strings, user, view model and full refresh.
        // 0x19 selects the text inputs and 0x1a the user input, so a strings emission re-reads
        // only the texts.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                NonNullLiveData<AccountStrings> viewModelItemLoadingLiveData = null;
                if (viewModel != null) {
                    viewModelItemLoadingLiveData = viewModel.countriesState;
                }
                // Re-registering on every pass moves the observer to the current view model's
                // LiveData, or drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelItemLoadingLiveData);
                AccountStrings viewModelItemLoading = null;
                if (viewModelItemLoadingLiveData != null) {
                    viewModelItemLoading = viewModelItemLoadingLiveData.getValue();
                }
                // A null view model or an empty LiveData leaves all three texts null, which is
                // what setText then receives.
                if (viewModelItemLoading != null) {
                    messageString = viewModelItemLoading.getHome_are_you_sure_you_want_to_exit_app();
                    confirmString = viewModelItemLoading.getC_confirm();
                    cancelString = viewModelItemLoading.getC_cancel();
                } else {
                    cancelString = null;
                    messageString = null;
                    confirmString = null;
                }
            } else {
                cancelString = null;
                messageString = null;
                confirmString = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                NonNullLiveData<UserInfo> viewModelUserInfoLiveData = null;
                if (viewModel != null) {
                    viewModelUserInfoLiveData = viewModel.userBeanState;
                }
                updateLiveDataRegistration(1, viewModelUserInfoLiveData);
                if (viewModelUserInfoLiveData != null) {
                    viewModelUserInfo = viewModelUserInfoLiveData.getValue();
                }
                // With no user value the user counts as not VIP, so notVip is true and the row is
                // shown. Example: a UserInfo whose isVip() is true gives notVip false and hides
                // the row.
                notVip = !(viewModelUserInfo != null ? viewModelUserInfo.isVip() : false);
            } else {
                notVip = false;
            }
        } else {
            notVip = false;
            cancelString = null;
            confirmString = null;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs only when the user input, the view model or a full refresh is pending, so the
            // false defaults assigned on other passes never reach the view.
            ViewBindingsKt.setVisibleAnimated(this.confirmRow, notVip);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.titleView, messageString);
            TextBindingAdapter.setText(this.confirmView, confirmString);
            TextBindingAdapter.setText(this.cancelView, cancelString);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Wiring happens once per full refresh: the confirm text gets handler id 1, which runs
            // the dialog's onConfirm and then dismisses, while the cancel text gets id 2, which
            // only dismisses.
            ViewBindingsKt.setClickListenerWithDelay(this.confirmView, 0, this.cancelClick);
            ViewBindingsKt.setClickListenerWithDelay(this.cancelView, 0, this.confirmClick);
        }
    }

    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case 1: {
                // Case 1 invokes the optional onConfirm callback before dismissing; with no dialog
                // set the click does nothing.
                final ExitDialog exitDialog = this.dialog;
                if (exitDialog != null) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = exitDialog.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                    // dismissAllowingStateLoss avoids the exception a plain dismiss raises once
                    // the host has saved its state.
                    exitDialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                final androidx.fragment.app.DialogFragment item = this.dialog;
                if (item != null) {
                    item.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }
}
