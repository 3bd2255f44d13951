package app.ui.binding;

import app.model.AccountStrings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.DialogFragment;

import app.family.FamilyDissolveDialog;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import com.b.R;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the dissolve confirmation dialog: four localized texts, plus confirm and cancel clicks.
 */
public final class ConfirmDialogBinding extends ButtonPanelBinding implements ClickHandler.ClickListener {

    /**
     * Slots 5 and 6 hold views with no bound expression. The bindings array size of 7 covers
     * indices 0 to 6.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long mDirtyFlags = -1L;
    public final ClickHandler mConfirmListener;

    public final ClickHandler mCancelListener;


    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.imgIcon, 5);
        VIEW_ID_MAP.put(R.id.tvContent, 6);
    }


    public ConfirmDialogBinding(final DataBindingComponent dataBindingComponent, final View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, VIEW_ID_MAP));
    }


    private ConfirmDialogBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot indices must follow the superclass constructor's parameter order.
        super(dataBindingComponent, view, (TextView) bindings[4], (Button) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        this.confirmText.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.tipsText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // handleCallback receives these ids: 2 confirm, 1 cancel.
        this.mConfirmListener = new ClickHandler(this, 2);
        this.mCancelListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }


    @Override
    public final void onClick(final int sourceId) {
        switch(sourceId) {
        case 1:
            final DialogFragment fragment = this.dialog;
            if (fragment != null) {
                // Unlike dismiss(), this does not throw when the host's state is already saved.
                fragment.dismissAllowingStateLoss();
            }
            break;
        case 2:
            // Confirm only invokes onDismiss and does not close the dialog here. With no dialog or
            // no callback, nothing happens.
            final FamilyDissolveDialog dissolveDialog = this.dialog;
            if (dissolveDialog != null) {
                final Function0<Unit> onDismiss = dissolveDialog.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
            break;
        }
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so changes during the pass wait for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainViewModel viewModel = this.viewModel;
        // 0xD = 0x8 full invalidation | 0x4 viewModel replaced | 0x1 strings changed. The dialog
        // bit 0x2 is left out, since no text depends on it.
        final long stringsFlags = 0xDL & dirtyFlags;
        String family_dialog_confirm_dissolve = null;
        String family_dialog_dissolve_content_tips;
        String family_dialog_give_up;
        String family_dialog_dissolve_title;
        if (stringsFlags != 0L) {
            NonNullLiveData<AccountStrings> countriesState;
            if (viewModel != null) {
                countriesState = viewModel.countriesState;
            }
            else {
                countriesState = null;
            }
            // Slot 0 matches s, which sets 0x1 when the strings change.
            this.updateLiveDataRegistration(0, countriesState);
            AccountStrings accountStrings;
            if (countriesState != null) {
                accountStrings = countriesState.getValue();
            }
            else {
                accountStrings = null;
            }
            // With no strings loaded, all four texts are set to null.
            if (accountStrings != null) {
                family_dialog_confirm_dissolve = accountStrings.getFamily_dialog_confirm_dissolve();
                family_dialog_dissolve_content_tips = accountStrings.getFamily_dialog_dissolve_content_tips();
                family_dialog_give_up = accountStrings.getFamily_dialog_give_up();
                family_dialog_dissolve_title = accountStrings.getFamily_dialog_dissolve_title();
            }
            else {
                family_dialog_dissolve_title = null;
                family_dialog_dissolve_content_tips = null;
                family_dialog_give_up = null;
            }
        }
        else {
            family_dialog_dissolve_title = null;
            family_dialog_dissolve_content_tips = null;
            family_dialog_give_up = null;
        }
        if (stringsFlags != 0L) {
            TextBindingAdapter.setText(this.confirmText, family_dialog_confirm_dissolve);
            TextBindingAdapter.setText(this.cancelButton, family_dialog_give_up);
            TextBindingAdapter.setText(this.tipsText, family_dialog_dissolve_content_tips);
            TextBindingAdapter.setText(this.titleText, family_dialog_dissolve_title);
        }
        // 0x8 is set only by invalidateAll, so the listeners are installed once per full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay(this.confirmText, 0, this.mConfirmListener);
            ViewBindingsKt.setClickListenerWithDelay(this.cancelButton, 0, this.mCancelListener);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, the full-invalidation bit contained in every mask here.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }


    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final NonNullLiveData liveData = (NonNullLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (17 == n) {
            this.dialog = (FamilyDissolveDialog) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(17);
            this.requestRebind();
        }
        else if (16 == n) {
            this.viewModel = (MainViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }
}
