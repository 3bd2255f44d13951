/*
 * Binds a two-button tip dialog. The localized title, message and button labels come from the
 * MainViewModel's strings LiveData, and clicks are routed through two ClickHandlers to the
 * ShareTipsDialog variable. Dirty bit 0 is the observed strings, bit 1 the dialog, bit 2 the view
 * model and bit 3 a full rebind. setVariable and onFieldChange set the bits, and executeBindings
 * consumes them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.family.ShareTipsDialog;
import app.family.ShareUnlockDialog;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import app.base.FragmentHost;

import adapters.TextBindingAdapter;

import callback.ClickHandler;

import com.b.R;

import app.model.AccountStrings;

public final class ShareTipDialogBinding extends DialogBinding implements ClickHandler.ClickListener {
    /**
     * R.id.imgIcon is mapped into slot 5 of the binding array; that slot is neither passed to the
     * base nor stored.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler cancelListener;
    public final ClickHandler confirmListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imgIcon, 5);
    }

    public ShareTipDialogBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 6-slot array: slots 0-4 from binding tags and slot 5 from the id
        // table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ShareTipDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.btnPositive.setTag(null);
        this.btnNegative.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.tvMessage.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 must match the cases in onClick. The handlers are attached to the buttons
        // only when bit 3 is set.
        this.confirmListener = new ClickHandler(this, 2);
        this.cancelListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // callback.ClickHandler.ClickListener
    public final void onClick(int i) {
        // Id 1 only dismisses the dialog. Id 2 opens the unlock dialog when the host activity is a
        // FragmentHost, then dismisses and finally runs onConfirm. Both do nothing while no dialog
        // variable is set.
        if (i != 1) {
            if (i == 2) {
                ShareTipsDialog dialog = (ShareTipsDialog) this.mAdapter;
                if (dialog != null) {
                    AppCompatActivity activity = dialog.hostActivity;
                    FragmentHost host;
                    // instanceof is false for a null activity as well, so a missing host skips the
                    // unlock dialog but still dismisses.
                    if (activity instanceof FragmentHost) {
                        host = (FragmentHost) activity;
                    } else {
                        host = null;
                    }
                    if (host != null) {
                        ShareUnlockDialog.Companion.show(host);
                    }
                    // dismissAllowingStateLoss does not throw if the host has already saved its
                    // state.
                    dialog.dismissAllowingStateLoss();
                    // onConfirm is optional; a null callback is skipped.
                    kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = dialog.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                }
            }
            return;
        }
        ShareTipsDialog dialog = (ShareTipsDialog) this.mAdapter;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change during this pass schedules another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.mViewModel;
        // 13 is bits 0, 2 and 3: a strings change, a new view model or a full rebind. Bit 1 alone
        // (a new dialog) pushes nothing, since onClick reads mAdapter when clicked.
        long stringFlags = 13L & dirtyFlags;
        String cancelText = null;
        String tipsContent;
        String shareText;
        String shareTip;
        if (stringFlags != 0L) {
            NonNullLiveData<AccountStrings> countriesState = mainViewModel != null ? mainViewModel.countriesState : null;
            updateLiveDataRegistration(0, countriesState);
            AccountStrings accountStrings;
            if (countriesState != null) {
                accountStrings = countriesState.getValue();
            } else {
                accountStrings = null;
            }
            // Without a strings object, every label, including cancelText from its initializer,
            // stays null and the views are cleared.
            if (accountStrings != null) {
                shareTip = accountStrings.getHome_share_tip();
                tipsContent = accountStrings.getHome_share_tips_content();
                shareText = accountStrings.getC_share();
                cancelText = accountStrings.getC_cancel();
            } else {
                shareTip = null;
                tipsContent = null;
                shareText = null;
            }
        } else {
            shareTip = null;
            tipsContent = null;
            shareText = null;
        }
        if (stringFlags != 0L) {
            // btnPositive gets the cancel label and cancelListener (id 1); btnNegative gets the
            // share label and confirmListener (id 2). A label and its handler must be changed
            // together.
            TextBindingAdapter.setText(this.btnPositive, cancelText);
            TextBindingAdapter.setText(this.btnNegative, shareText);
            TextBindingAdapter.setText(this.tvTitle, tipsContent);
            TextBindingAdapter.setText(this.tvMessage, shareTip);
        }
        // Listeners are attached only on a full rebind, that is, after invalidateAll.
        if ((dirtyFlags & 8L) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay(this.btnPositive, 0, this.cancelListener);
            ViewBindingsKt.setClickListenerWithDelay(this.btnNegative, 0, this.confirmListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 3, which lies inside both masks, so one pass sets every label and
            // listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the strings LiveData registered in executeBindings. A whole-value change
        // (fieldId 0) sets bit 0, and returning true triggers a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Id 17 stores the dialog (bit 1) and id 16 the view model (bit 2). Any other id returns
        // false.
        if (17 == i) {
            this.mAdapter = (ShareTipsDialog) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            if (16 != i) {
                return false;
            }
            this.mViewModel = (MainViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
