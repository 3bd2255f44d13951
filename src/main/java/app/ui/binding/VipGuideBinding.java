/*
 * Binds the VIP guide screen. Five texts come from the MainViewModel's countriesState strings and
 * a status text from the VipGuideActivity's vipStatusState LiveData. Three tap targets close the
 * activity or send the user on to VipActivity. setVariable and the two observed LiveData slots set
 * bits in dirtyFlags and request a rebind; executeBindings snapshots and clears those bits and
 * updates only the matching views. Styling and click listeners are applied on a full refresh only,
 * and onClick reads the activity at tap time.
 */
package app.ui.binding;

import app.model.AccountStrings;

import callback.ClickHandler;
import app.model.movie.VipActivity;
import app.model.movie.VipGuideActivity;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.b.R;

import adapters.TextBindingAdapter;

public final class VipGuideBinding extends ProfileHeaderBinding2 implements ClickHandler.ClickListener {
    /**
     * Three image views are mapped by id into slots 9, 10 and 11; 9 and 11 reach the base class,
     * while 10 is only held in a local.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ClickHandler clickCallback2;
    public final ClickHandler clickCallback3;
    public final ClickHandler clickCallback1;
    /**
     * Bits: 0x1 vipStatusState value, 0x2 countriesState value, 0x4 activity set, 0x8 viewModel
     * set, 0x10 full refresh.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.imageView23, 9);
        viewIds.put(R.id.imageView28, 10);
        viewIds.put(R.id.imageView29, 11);
    }

    public VipGuideBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIds));
    }

    private VipGuideBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Slot 0 is the root ConstraintLayout; slots 1 to 9 and 11 go to the base class as
        // rightView, six TextViews, focusTarget and two images.
        super(bindingComponent, view, (ImageView) objArray[9], (ImageView) objArray[11], (ImageView) objArray[1], (TextView) objArray[2], (TextView) objArray[7], (TextView) objArray[8], (TextView) objArray[4], (TextView) objArray[5], (TextView) objArray[6], (View) objArray[3]);
        ImageView imageView23 = (ImageView) objArray[9];
        ImageView imageView28 = (ImageView) objArray[10];
        this.dirtyFlags = -1L;
        ((ImageView) this.rightView).setTag(null);
        ((ConstraintLayout) objArray[0]).setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.captionView.setTag(null);
        this.hintView.setTag(null);
        this.actionView.setTag(null);
        this.detailView.setTag(null);
        ((View) this.focusTarget).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids map to onClick cases: 1 from rightView, 2 from focusTarget, 3 from captionView.
        this.clickCallback2 = new ClickHandler(this, 2);
        this.clickCallback3 = new ClickHandler(this, 3);
        this.clickCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId) {
        Activity activity;
        // Ids outside 1 to 3 do nothing, and every case does nothing when data is null.
        switch (viewId) {
            case 1:
                activity = (VipGuideActivity) this.data;
                if (activity != null)
                    activity.finish();
                break;
            case 2:
                activity = (VipGuideActivity) this.data;
                if (activity != null) {
                    // VipActivity is started before the guide finishes, so going back from it
                    // skips the guide.
                    activity.startActivity(new Intent(activity, VipActivity.class));
                    activity.finish();
                }
                break;
            case 3:
                activity = (VipGuideActivity) this.data;
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        String value;
        String freeWatch = null;
        String lowAs = null;
        String features = null;
        String priceExplain = null;
        String getVip = null;
        long flags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        VipGuideActivity vipGuideActivity = (VipGuideActivity) this.data;
        MainViewModel mainViewModel = this.viewModel;
        // 0x15 covers a new vipStatusState value, a new activity or a full refresh; re-registering
        // slot 0 follows the current activity's LiveData, and a null activity leaves actionView
        // with null text.
        if ((flags & 0x15L) != 0L) {
            LiveData vipStatusState;
            if (vipGuideActivity != null)
                vipStatusState = vipGuideActivity.vipStatusState;
            else
                vipStatusState = null;
            updateLiveDataRegistration(0, vipStatusState);
            if (vipStatusState != null)
                value = (String) vipStatusState.getValue();
            else
                value = null;
        } else {
            value = null;
        }
        // Example: setVariable(16, vm) sets 0x8; 0x8 & 0x1a is nonzero, so the five texts reload,
        // while 0x8 & 0x15 and 0x8 & 0x10 are zero, so the status text and listeners stay as they
        // were.
        if ((flags & 0x1aL) != 0L) {
            NonNullLiveData<AccountStrings> mainVipStatus;
            if (mainViewModel != null)
                mainVipStatus = mainViewModel.countriesState;
            else
                mainVipStatus = null;
            updateLiveDataRegistration(1, mainVipStatus);
            AccountStrings strings;
            if (mainVipStatus != null)
                strings = mainVipStatus.getValue();
            else
                strings = null;
            // When the view model or its value is missing, all five locals stay null and the views
            // get null text.
            if (strings != null) {
                getVip = strings.getVip_guide_features();
                priceExplain = strings.getVip_guide_month_get_vip();
                features = strings.getVip_guide_price_explain();
                lowAs = strings.getVip_guide_free_watch();
                freeWatch = strings.getVip_guide_as_low_as();
            }
        }
        // Only a full refresh styles rightView and captionView and attaches the three click
        // listeners.
        if ((flags & 0x10L) != 0L) {
            ViewBindingsKt.setBackgroundStyle((ImageView) this.rightView, null, null, Boolean.TRUE, null, null, null);
            ViewBindingsKt.setClickListenerWithDelay((ImageView) this.rightView, 0, this.clickCallback1);
            ViewBindingsKt.setTextStyleFlags(this.captionView, false, true);
            ViewBindingsKt.setClickListenerWithDelay(this.captionView, 0, this.clickCallback3);
            ViewBindingsKt.setClickListenerWithDelay((View) this.focusTarget, 0, this.clickCallback2);
        }
        if ((flags & 0x1aL) != 0L) {
            // Getter to view: features to labelView, price_explain to valueView, free_watch to
            // captionView, as_low_as to hintView, month_get_vip to detailView.
            TextBindingAdapter.setText(this.labelView, getVip);
            TextBindingAdapter.setText(this.valueView, features);
            TextBindingAdapter.setText(this.captionView, lowAs);
            TextBindingAdapter.setText(this.hintView, freeWatch);
            TextBindingAdapter.setText(this.detailView, priceExplain);
        }
        if ((flags & 0x15L) != 0L)
            TextBindingAdapter.setText(this.actionView, value);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in all three masks of executeBindings, so assigning it refreshes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the activity's vipStatusState and slot 1 the countriesState, matching the
        // registration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeVipGuideActivityVipStatusState((MutableLiveData<String>) object,
                fieldId);
            case 1:
                return onChangeMainViewModelCountriesState((NonNullLiveData<AccountStrings>) object,
                fieldId);
        }
        return false;
    }

    private boolean onChangeVipGuideActivityVipStatusState(MutableLiveData<String> liveData, int fieldId) {
        // fieldId 0 marks a LiveData value change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelCountriesState(NonNullLiveData<AccountStrings> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // 17 sets the activity and 16 the view model; any other id returns false so the caller
        // knows it is not bound here.
        if (17 == variableId) {
            this.data = (VipGuideActivity) object;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            if (16 != variableId) {
                return false;
            }
            this.viewModel = (MainViewModel) object;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
