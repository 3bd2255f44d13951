/*
 * Binds a toolbar holding a tab strip, a title, a banner holder, a view pager and two image
 * buttons to a FamilyViewModel, a MainViewModel, a VipActivity and a showVipEntry flag. Setting a
 * variable, or a change in one of four observed LiveData, sets a dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits, re-registers and reads only the LiveData tied to
 * the dirty bits, then updates just the views those bits affect. Clicks on the two image buttons
 * return through onClick as action 1 or 2.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.account.LoginActivity;
import app.adapter.FamilyViewModel;
import app.widget.BannerHolder;
import callback.ClickHandler;
import app.family.JoinFamilyDialog;
import app.model.AccountStrings;
import app.model.movie.ManageFamilyActivity;
import app.model.movie.VipActivity;
import adapters.TextBindingAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;
import vip.ReloadLambda;

import com.b.R;
import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding extends TabLayoutBindingBase implements ClickHandler.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 1 is vipFlagState, 2 selectedIndex, 4 countriesState, 8 joinIconRes, 16 viewModel,
     * 32 vipActivity, 64 showVipEntry, 128 mainViewModel, and 256 is the full rebind set by
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout buttonContainer;
    public final ImageView backImage;
    public final ImageView closeImage;
    /**
     * Holds the BannerHolder from slot 6; the TabLayout from slot 4 is the inherited tabs field.
     */
    public final BannerHolder tabLayout;
    public final ClickHandler closeListener;
    public final ClickHandler backListener;

    public TabLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private TabLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 1 (toolbarLayout), slot 4 (the TabLayout), slot 3 (titleText) and slot 7 (the
        // ViewPager2) go to the base class; slots 0, 2, 5 and 6 are kept in this class's own
        // fields.
        super(bindingComponent, view, (ConstraintLayout) objects[1], (TabLayout) objects[4], (TextView) objects[3], (ViewPager2) objects[7]);
        this.toolbarLayout.setTag(null);
        this.buttonContainer = (ConstraintLayout) objects[0];
        this.buttonContainer.setTag(null);
        this.backImage = (ImageView) objects[2];
        this.backImage.setTag(null);
        this.closeImage = (ImageView) objects[5];
        this.closeImage.setTag(null);
        this.tabLayout = (BannerHolder) objects[6];
        this.tabLayout.setTag(null);
        this.tabs.setTag(null);
        this.titleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners must exist before the rebind that invalidateAll requests, because the
        // bit-256 pass attaches them to the image views.
        this.closeListener = new ClickHandler(this, 1);
        this.backListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration: 0 is vipFlagState,
        // 1 selectedIndex, 2 countriesState and 3 joinIconRes; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMainViewModelVipFlagState((NonNullLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSelectedIndex((NonNullLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeMainViewModelCountriesState((NonNullLiveData<AccountStrings>) object, fieldId);
            case 3:
                return onChangeViewModelJoinIconRes((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMainViewModelVipFlagState(NonNullLiveData<Boolean> mainViewModelVipFlagState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed, and only then is bit 1 set; returning
        // true lets the library schedule a rebind. The next three handlers follow the same rule
        // with bits 2, 4 and 8.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedIndex(NonNullLiveData<Integer> viewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelCountriesState(NonNullLiveData<AccountStrings> mainViewModelCountriesState, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelJoinIconRes(LiveData viewModelJoinIconRes, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object object) {
        // Each known id stores its value, ORs in its own bit, notifies observers and requests a
        // rebind; an unknown id returns false and changes nothing. Example: setVariable(44, vm)
        // sets bit 16, which masks 0x11a, 0x112 and 0x118 all contain, so closeImage's icon and
        // visibility are recomputed.
        if (44 == id) {
            this.viewModel = (FamilyViewModel) object;
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        } else if (17 == id) {
            // Bit 32 is in none of the executeBindings masks; vipActivity is read only by onClick.
            this.vipActivity = (VipActivity) object;
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (32 == id) {
            this.showVipEntry = (Boolean) object;
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            notifyPropertyChanged(32);
            requestRebind();
        } else if (16 == id) {
            this.mainViewModel = (MainViewModel) object;
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // The bits are read and zeroed under the lock, so a change that arrives during the bind
        // sets a new bit and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean titleVisible = false;
        boolean tabsVisible = false;
        boolean closeImageVisible = false;
        boolean bannerVisible = false;
        int joinIconRes = 0;
        String homeVipMembership = null;
        FamilyViewModel viewModel = this.viewModel;
        Boolean showVipEntry = this.showVipEntry;
        MainViewModel mainViewModel = this.mainViewModel;
        // 0x11a is the union of the two masks below, 0x112 for selectedIndex and 0x118 for
        // joinIconRes, and each of them includes bit 16 and bit 256.
        if ((mDirtyFlags & 0x11aL) != 0L) {
            {
                if ((mDirtyFlags & 0x112L) != 0L) {
                    {
                        NonNullLiveData<Integer> selectedIndex = null;
                        if (viewModel != null) {
                            selectedIndex = viewModel.selectedIndex;
                        }
                        // Registering on every pass, even with null, moves the observer onto the
                        // current viewModel's LiveData when viewModel is replaced.
                        this.updateLiveDataRegistration(1, selectedIndex);
                        Integer i = null;
                        if (selectedIndex != null) {
                            i = selectedIndex.getValue();
                        }
                        // safeUnbox turns a null index into 0, so closeImage is shown only when
                        // the index is exactly 1; an index of 0 or a null viewModel hides it.
                        closeImageVisible = ViewDataBinding.safeUnbox(i) == 1;
                    }
                }
                if ((mDirtyFlags & 0x118L) != 0L) {
                    {
                        LiveData joinIconResData = null;
                        if (viewModel != null) {
                            joinIconResData = viewModel.joinIconRes;
                        }
                        this.updateLiveDataRegistration(3, joinIconResData);
                        Integer integer = null;
                        if (joinIconResData != null)
                            integer = (Integer) joinIconResData.getValue();
                        // A null viewModel or a null value gives resource 0, which is still passed
                        // to setImageRes.
                        joinIconRes = ViewDataBinding.safeUnbox(integer);
                    }
                }
            }
        }
        if ((mDirtyFlags & 0x140L) != 0L) {
            {
                // Example: showVipEntry true shows the tabs and hides the title; a null or false
                // value unboxes to false and does the reverse.
                tabsVisible = ViewDataBinding.safeUnbox(showVipEntry);
                titleVisible = ViewDataBinding.safeUnbox(!tabsVisible);
            }
        }
        // 0x185 joins 0x181 (vipFlagState, which drives the banner) and 0x184 (countriesState,
        // which drives the title text); either one runs on bit 128 or bit 256.
        if ((mDirtyFlags & 0x185L) != 0L) {
            if ((mDirtyFlags & 0x181L) != 0L) {
                {
                    NonNullLiveData<Boolean> vipFlagState = mainViewModel != null ? mainViewModel.vipFlagState : null;
                    this.updateLiveDataRegistration(0, vipFlagState);
                    // A null mainViewModel or a null value unboxes to false, which hides the
                    // banner holder.
                    bannerVisible = ViewDataBinding.safeUnbox(vipFlagState != null ? vipFlagState.getValue() : null);
                }
            }
            if ((mDirtyFlags & 0x184L) != 0) {
                {
                    NonNullLiveData<AccountStrings> countriesState = null;
                    if (mainViewModel != null) {
                        countriesState = mainViewModel.countriesState;
                    }
                    this.updateLiveDataRegistration(2, countriesState);
                    AccountStrings accountStrings = null;
                    if (countriesState != null) {
                        accountStrings = countriesState.getValue();
                    }
                    // When countriesState has no value, homeVipMembership stays null and the title
                    // receives null text.
                    if (accountStrings != null) {
                        homeVipMembership = accountStrings.getHome_vip_membership();
                    }
                }
            }
        }
        // 0x100 is only set by m(), so this runs on the first full bind
        if ((mDirtyFlags & 0x100L) != 0) {
            {
                // Among the setters, only invalidateAll sets bit 256, so the styling and click
                // listeners are applied on a full rebind and not on single-variable updates.
                ViewBindingsKt.setBackgroundStyle(toolbarLayout, null, null, true, null, null, null);
                ViewBindingsKt.setBackgroundStyle(buttonContainer, null, true, null, null, null, null);
                // backImage receives closeListener (action 1) and closeImage receives backListener
                // (action 2).
                ViewBindingsKt.setClickListenerWithDelay(backImage, 0, closeListener);
                ViewBindingsKt.setClickListenerWithDelay(closeImage, 0, backListener);
            }
        }
        if ((mDirtyFlags & 0x118L) != 0) {
            {
                ViewBindingsKt.setImageRes(closeImage, joinIconRes);
            }
        }
        if ((mDirtyFlags & 0x112L) != 0) {
            {
                ViewBindingsKt.setVisibleAnimated(closeImage, closeImageVisible);
            }
        }
        if ((mDirtyFlags & 0x181L) != 0) {
            {
                ViewBindingsKt.setVisibleAnimated(tabLayout, bannerVisible);
            }
        }
        if ((mDirtyFlags & 0x140L) != 0L) {
            {
                ViewBindingsKt.setVisibleAnimated(tabs, tabsVisible);
                ViewBindingsKt.setVisibleAnimated(titleText, titleVisible);
            }
        }
        if ((mDirtyFlags & 0x184L) != 0) {
            {
                TextBindingAdapter.setText(titleText, homeVipMembership);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 256; every mask in
            // executeBindings includes 256, so the next pass still recomputes every view.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int actionIndex) {
        switch (actionIndex) {
            // Action 1 comes from backImage and finishes vipActivity when it is set.
            case 1:
                Activity activity = this.vipActivity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 2:
                VipActivity vipActivity = this.vipActivity;
                if (vipActivity != null) {
                    // Reads the global MainViewModel.viewModel, not the bound mainViewModel
                    // variable.
                    MainViewModel viewModel = MainViewModel.viewModel;
                    // Example: a logged-out user is sent to LoginActivity; a logged-in user whose
                    // user bean reports isJoinFamilyVip opens ManageFamilyActivity with request
                    // code 1; any other user gets a JoinFamilyDialog whose ReloadLambda wraps the
                    // activity.
                    if (!viewModel.isLogin2()) {
                        Intent intent = new Intent(vipActivity, LoginActivity.class);
                        vipActivity.startActivity(intent);
                    } else {
                        boolean isJoinFamilyVipUser = viewModel.userBeanState.getValue().isJoinFamilyVip();
                        if (isJoinFamilyVipUser) {
                            Intent manageIntent = new Intent(vipActivity, ManageFamilyActivity.class);
                            vipActivity.startActivityForResult(manageIntent, 1);
                        } else {
                            new JoinFamilyDialog(new ReloadLambda(vipActivity)).show(vipActivity);
                        }
                    }
                }
                break;
        }
    }

    static {
        // Only viewPager is looked up by id, and it lands in slot 7 of the eight that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 7);
    }
}
