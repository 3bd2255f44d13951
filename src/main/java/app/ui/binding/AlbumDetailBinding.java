/*
 * Data-binding implementation for a screen with a collapsing app bar, a cover image, a list and
 * swipe refresh. The constructor maps the layout's views into an array, hands most of them to the
 * superclass, and schedules a full bind. setVariable and onFieldChange record what changed as bits
 * in mDirtyFlags. executeBindings later reads those bits to decide which views to update: toolbar
 * visibility follows the view model's VIP flag, and styles and click listeners are set only on a
 * full bind. Clicks on the back and menu icons arrive in onClick, which acts on the stored
 * listState activity.
 */
package app.ui.binding;

import app.model.ads.EmptyStateView;

import app.filter.SubjectActivity;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.widget.BannerHolder;

import app.list.SearchActivity;

import app.viewmodel.MainViewModel;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;

import callback.ClickHandler;

import com.b.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AlbumDetailBinding extends MainScreenBinding2 implements ClickHandler.ClickListener {

    /**
     * Layout ids of views that carry no binding expression, mapped to their slots in the bindings
     * array (7 to 14); slots 0 to 6 are filled from the layout's own binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the vipFlagState LiveData changed, 2 means listState was set, 4 means
     * mainViewModel was set, and 8 means a full rebind; listState is read only by onClick, so bit
     * 2 alone updates no view.
     */
    public long mDirtyFlags;
    public final CollapsingToolbarLayout mboundView2;
    public final ConstraintLayout contentLayout;
    /**
     * Click id 2, attached to ivMenu, which opens search; mCallback6 carries id 1, attached to
     * ivBack, which finishes the activity.
     */
    public final ClickHandler mCallback5;
    public final ClickHandler mCallback6;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.imgCover, 8);
        sViewsWithIds.put(R.id.tvBarTitle, 9);
        sViewsWithIds.put(R.id.tvDescription, 10);
        sViewsWithIds.put(R.id.viewMask, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.noDataView, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }

    public AlbumDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // The views are looked up before the superclass is built so they can be handed to it.
    private AlbumDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BannerHolder) bindings[6], (AppBarLayout) bindings[7], (ConstraintLayout) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[8], (EmptyStateView) bindings[13],
                (RecyclerView) bindings[14], (SwipeRefreshLayout) bindings[0], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[12], (View) bindings[11]);
        // -1 marks every bit dirty while the constructor runs; invalidateAll at the end narrows it
        // to the full-rebind bit 8.
        this.mDirtyFlags = -1L;
        this.toolbarInclude.setTag((Object) null);
        this.clRoot.setTag((Object) null);
        this.ivBack.setTag((Object) null);
        this.ivMenu.setTag((Object) null);
        this.mboundView2 = (CollapsingToolbarLayout) bindings[1];
        this.mboundView2.setTag((Object) null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        // Tagging the root lets DataBindingUtil find this binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback5 = new ClickHandler(this, 2);
        this.mCallback6 = new ClickHandler(this, 1);
        // Without this first invalidation the listeners and background styles would never be
        // applied.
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
            // Bit 8 is in both masks that executeBindings tests (13 and 8), so a full rebind runs
            // every branch.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, for vipFlagState, so every other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        NonNullLiveData mainViewModelVipFlagState = (NonNullLiveData) object;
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
        // Id 17 stores the activity and id 16 the view model; any other id returns false so the
        // caller knows this layout lacks that variable.
        if (17 == variableId) {
            this.listState = (SubjectActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 != variableId) {
            return false;
        } else {
            this.mainViewModel = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean mainViewModelVipFlagStateBoolean;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.mainViewModel;
        // Mask 13 is 1, 4 and 8: the VIP value changed, the view model was replaced, or a full
        // rebind was requested.
        if ((dirtyFlags & 13) != 0) {
            NonNullLiveData<Boolean> mainViewModelVipFlagState;
            if (mainViewModel != null) {
                mainViewModelVipFlagState = mainViewModel.vipFlagState;
            } else {
                mainViewModelVipFlagState = null;
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when there is none,
            // so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, mainViewModelVipFlagState);
            // A missing view model or an unset value unboxes to false; for example, with
            // mainViewModel null the toolbar is hidden.
            mainViewModelVipFlagStateBoolean = ViewDataBinding.safeUnbox(mainViewModelVipFlagState != null ? mainViewModelVipFlagState.getValue() : (Boolean) null);
        } else {
            mainViewModelVipFlagStateBoolean = false;
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindingsKt.setVisibleAnimated(this.toolbarInclude, mainViewModelVipFlagStateBoolean);
        }
        // These calls depend on no variable, so they run only on a full rebind.
        if ((8 & dirtyFlags) != 0) {
            ViewBindingsKt.setBackgroundStyle(this.clRoot, true, null, null, null, true, null);
            ViewBindingsKt.setClickListenerWithDelay(this.ivBack, 0, this.mCallback6);
            ViewBindingsKt.setClickListenerWithDelay(this.ivMenu, 0, this.mCallback5);
            ViewBindingsKt.clearInsetsListener(this.mboundView2);
            ViewBindingsKt.setBackgroundStyle(this.contentLayout, null, null, null, null, true, null);
            ViewBindingsKt.setBackgroundStyle(this.swipeRefresh, null, true, null, null, null, null);
        }
    }

    @Override
    public final void onClick(int ClickHandler) {
        switch (ClickHandler) {
            case 1:
                // Id 1: the back icon finishes the activity; with no listState set the click does
                // nothing.
                Activity listStateFinish = this.listState;
                if (listStateFinish != null) {
                    listStateFinish.finish();
                    return;
                }
                return;
            case 2:
                SubjectActivity listStateSearch = this.listState;
                if (listStateSearch != null) {
                    int i = SearchActivity.DEFAULT_TAB;
                    // Id 2: opens search with listState as the context; nothing happens while
                    // listState is null.
                    SearchActivity.Launcher.start(listStateSearch, null, null, 6);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
