/*
 * Data-binding implementation for one cast-device row in a dialog. It shows two labels taken from
 * the view model's countriesState strings, a subtitle taken from the bindingData string, and
 * routes three clickable views to the CastDialog held in extra. mDirtyFlags uses bit 1 for a
 * LiveData change, 2 for extra, 4 for the view model, 8 for bindingData and 16 for a full rebind.
 * executeBindings takes a snapshot of those bits and updates only the views that depend on them.
 * Clicks come back through onClick with ids 1 to 3.
 */
package app.ui.binding;

import app.model.AccountStrings;

import app.dialog.CastDialog;
import app.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;

import callback.ClickHandler;

import adapters.TextBindingAdapter;

public final class CastDeviceItemBinding extends EditFormBinding implements ClickHandler.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, which gets the id-1 click (plain dismiss); mboundView1 gets a null
     * listener.
     */
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * Ids are 1 for the root, 3 for the inputPhone view and 2 for the inputName view; onClick
     * switches on these ids.
     */
    public final ClickHandler mCallback3;
    public final ClickHandler mCallback4;
    public final ClickHandler mCallback5;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 hold views with ids but no expressions, and the superclass receives them as
        // plain views.
        sViewsWithIds.put(R.id.cl1, 7);
        sViewsWithIds.put(R.id.imageView21, 8);
        sViewsWithIds.put(R.id.imageView25, 9);
    }

    public CastDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // The views are looked up before the superclass is built so they can be handed to it.
    private CastDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fields inputName and inputPhone receive an ImageView and a LinearLayout,
        // so the code below casts them back.
        super(bindingComponent, root, (ConstraintLayout) bindings[7], (ImageView) bindings[8], (ImageView) bindings[4],
                (ImageView) bindings[9], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[6]);
        // -1 keeps every bit set during construction, until invalidateAll sets 16.
        this.mDirtyFlags = -1L;
        ((ImageView) this.inputName).setTag((Object) null);
        ((LinearLayout) this.inputPhone).setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.errorText.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback4 = new ClickHandler(this, 3);
        this.mCallback3 = new ClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in masks 21 and 24, so a full rebind runs every branch of executeBindings.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        NonNullLiveData mainViewModelCountriesState = (NonNullLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids: 17 is the dialog in extra, 16 is the view model in callback, and 12 is the subtitle
        // string in bindingData; other ids return false.
        if (17 == variableId) {
            this.extra = (CastDialog) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            this.callback = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (12 != variableId) {
            return false;
        } else {
            this.bindingData = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String mainViewModelCountriesStateCastDisconnectDevice;
        String mainViewModelCountriesStateCastDevice;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.callback;
        // bindingData is read as a String; only the mask-24 branch uses it.
        String phoneNumber = (String) this.bindingData;
        // Mask 21 is 1, 4 and 16: the strings LiveData changed, the view model changed, or a full
        // rebind.
        if ((21 & dirtyFlags) != 0) {
            NonNullLiveData<AccountStrings> mainViewModelCountriesState;
            if (mainViewModel != null) {
                mainViewModelCountriesState = mainViewModel.countriesState;
            } else {
                mainViewModelCountriesState = null;
            }
            // Re-points the slot-0 observer at the current countriesState, so a new value triggers
            // onFieldChange and bit 1.
            updateLiveDataRegistration(0, mainViewModelCountriesState);
            AccountStrings mainViewModelCountriesStateString = mainViewModelCountriesState != null ? mainViewModelCountriesState.getValue() : null;
            // With no view model or no value, both labels are set to null.
            if (mainViewModelCountriesStateString != null) {
                mainViewModelCountriesStateCastDevice = mainViewModelCountriesStateString.getCast_device();
                mainViewModelCountriesStateCastDisconnectDevice = mainViewModelCountriesStateString.getCast_disconnect_device();
            } else {
                mainViewModelCountriesStateCastDisconnectDevice = null;
                mainViewModelCountriesStateCastDevice = null;
            }
        } else {
            mainViewModelCountriesStateCastDisconnectDevice = null;
            mainViewModelCountriesStateCastDevice = null;
        }
        // Listeners do not depend on any variable, so they are set only on a full rebind.
        if ((16 & dirtyFlags) != 0) {
            ViewBindingsKt.setClickListenerWithDelay((ImageView) this.inputName, 0, this.mCallback5);
            ViewBindingsKt.setClickListenerWithDelay((LinearLayout) this.inputPhone, 0, this.mCallback4);
            ViewBindingsKt.setClickListenerWithDelay(this.mboundView0, 0, this.mCallback3);
            ViewBindingsKt.setClickListenerWithDelay(this.mboundView1, 0, null);
        }
        if ((21 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, mainViewModelCountriesStateCastDevice);
            TextBindingAdapter.setText(this.errorText, mainViewModelCountriesStateCastDisconnectDevice);
        }
        // Mask 24 is 8 and 16; for example, setVariable(12, "x") sets only bit 8, so only the
        // subtitle is rewritten.
        if ((dirtyFlags & 24) != 0) {
            TextBindingAdapter.setText(this.subtitleText, phoneNumber);
        }
    }

    @Override
    public final void onClick(int ClickHandler) {
        switch (ClickHandler) {
            case 1:
                // Id 1, the root: dismisses the dialog allowing state loss; if no dialog is set,
                // nothing happens.
                CastDialog dialogImplDismissAllowingStateLoss = (CastDialog) this.extra;
                if (dialogImplDismissAllowingStateLoss != null) {
                    dialogImplDismissAllowingStateLoss.dismissAllowingStateLoss();
                    return;
                }
                return;
            case 2:
                CastDialog dialogImpl = (CastDialog) this.extra;
                if (dialogImpl != null) {
                    kotlin.jvm.functions.Function0<Boolean> result = dialogImpl.resultCallback;
                    // Id 2: the dialog closes only if resultCallback exists and returns true; a
                    // null callback or a false result keeps it open.
                    if (!(result == null ? false : result.invoke().booleanValue())) {
                        return;
                    }
                    dialogImpl.dismissAllowingStateLoss();
                    return;
                }
                return;
            case 3:
                CastDialog dialogImplDismiss = (CastDialog) this.extra;
                if (dialogImplDismiss != null) {
                    // Id 3: runs dismissCallback when it is set, and then always dismisses.
                    kotlin.jvm.functions.Function0<kotlin.Unit> function0 = dialogImplDismiss.dismissCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    dialogImplDismiss.dismissAllowingStateLoss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
