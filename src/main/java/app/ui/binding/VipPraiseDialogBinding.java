/*
 * Binds a rating prompt dialog: four texts come from the view model's AccountStrings LiveData, and
 * two buttons route clicks through ClickHandler ids to onClick. Setting the PraiseDialog or the
 * view model marks a dirty bit and requests a rebind, and the strings LiveData reports changes
 * through onFieldChange. The negative button records that the prompt was answered, dismisses, and
 * tries to open the app's store page; the positive button dismisses and then runs the dialog's
 * onConfirm callback.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.model.AccountStrings;
import app.family.PraiseDialog;
import app.model.ads.MainApplication;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;
import app.viewmodel.UserPreferences;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.b.R;

public final class VipPraiseDialogBinding extends DialogBinding  implements ClickHandler.ClickListener{
    public static final SparseIntArray sViewsWithIds;
    // click handlers
    public final ClickHandler positiveClick;
    public final ClickHandler negativeClick;
    /**
     * Dirty bits: 0x1 strings LiveData emitted, 0x2 dialog set, 0x4 view model set, 0x8 full
     * refresh; 0x2 reaches no view, because the dialog is read only in onClick.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 5);
    }

    public VipPraiseDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the four bound views at 1 to 4, and the image at 5 from
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VipPraiseDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button)bindings[4],
                (Button)bindings[3],
                (TextView)bindings[2],
                (TextView)bindings[1]);
        final ImageView view5 = (ImageView)bindings[5];
        final ConstraintLayout view0 = (ConstraintLayout)bindings[0];
        view0.setTag(null);
        this.btnPositive.setTag(null);
        this.btnNegative.setTag(null);
        this.tvTitle.setTag(null);
        this.tvMessage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 2 drives the positive button and id 1 the negative button, as wired in
        // executeBindings.
        this.positiveClick = new ClickHandler(this, 2);
        this.negativeClick = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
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
        if (43 == variableId) {
            mAdapter = (PraiseDialog) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(43);
            requestRebind();
        } else if (16 == variableId) {
            mViewModel = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemLoading((NonNullLiveData<AccountStrings>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the strings dirty; other ids return false and schedule no rebind.
     */
    private boolean onChangeViewModelItemLoading(NonNullLiveData<AccountStrings> ViewModelItemLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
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
        String btnPositiveString = null;
        String btnNegativeString = null;
        String tvTitleString = null;
        String tvMessageString = null;
        final MainViewModel viewModel = this.mViewModel;
        // 0xd means strings emitted, view model set or full refresh. Example: setting only the
        // dialog gives 0x2, so stringsDirty is 0 and the texts stay as they were.
        long stringsDirty = dirtyFlags & 0xdL;

        if (stringsDirty != 0) {
            NonNullLiveData<AccountStrings> viewModelItemLoadingLiveData = null;
            if (viewModel != null) {
                viewModelItemLoadingLiveData = viewModel.countriesState;
            }
            // Each pass moves the observer to the current view model's LiveData, or drops it when
            // there is no view model.
            updateLiveDataRegistration(0, viewModelItemLoadingLiveData);
            AccountStrings viewModelItemLoading = null;
            if (viewModelItemLoadingLiveData != null) {
                viewModelItemLoading = viewModelItemLoadingLiveData.getValue();
            }
            // Without strings, all four texts are bound as null.
            if (viewModelItemLoading != null) {
                btnPositiveString = viewModelItemLoading.getVip_dialog_praise_cancel();
                btnNegativeString = viewModelItemLoading.getC_ok();
                tvTitleString = viewModelItemLoading.getVip_dialog_praise_content();
                tvMessageString = viewModelItemLoading.getVip_dialog_praise_title();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are wired once, on the full refresh the constructor schedules.
            ViewBindingsKt.setClickListenerWithDelay(this.btnPositive, 0, this.positiveClick);
            ViewBindingsKt.setClickListenerWithDelay(this.btnNegative, 0, this.negativeClick);
        }
        if (stringsDirty != 0) {
            TextBindingAdapter.setText(this.btnPositive, btnPositiveString);
            TextBindingAdapter.setText(this.btnNegative, btnNegativeString);
            TextBindingAdapter.setText(this.tvTitle, tvTitleString);
            TextBindingAdapter.setText(this.tvMessage, tvMessageString);
        }
    }
    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case 1: {
                final PraiseDialog adapter = (PraiseDialog) this.mAdapter;
                if (adapter != null) {
                    // 记录已评价
                    final UserPreferences userPreferences = UserPreferences.INSTANCE;
                    // The preference is written before dismissing and before the store launch, so
                    // it stays recorded even if the launch fails.
                    userPreferences.setPraiseFinish(true);
                    adapter.dismiss();

                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        final MainApplication application = MainApplication.getInstance();
                        // Setting the package limits the VIEW intent to that store app; if it is
                        // absent, startActivity throws and the catch below swallows it.
                        String storePackage = "com.android.vending";
                        // The market URI names this app's own package, so the store opens on its
                        // listing.
                        String marketUri = "market://details?id=" + MainApplication.Companion.getInstance().getPackageName();
                        Uri uri = Uri.parse(marketUri);
                        intent.setData(uri);
                        intent.setPackage(storePackage);

                        adapter.startActivity(intent);
                    } catch (Throwable e) {
                        // 打开应用商店失败时忽略
                    }
                }
                break;
            }
            case 2: {
                final PraiseDialog adapter = (PraiseDialog) this.mAdapter;
                if (adapter != null) {
                    // Here the dialog is dismissed before onConfirm runs, the reverse of the order
                    // in ExitDialogBinding's onClick.
                    adapter.dismiss();
                    kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = adapter.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                }
                break;
            }
        }
    }
}
