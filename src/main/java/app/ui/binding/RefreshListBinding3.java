/*
 * Binds a refreshable reminder list layout to a ReminderViewModel. When the view model is set, or
 * everything is invalidated, executeBindings hands the view model's ReminderAdapter to the
 * empty-state view. It also installs a ConcatAdapter taken from that adapter on the RecyclerView.
 * Only two dirty bits are used, 2 for a new view model and 4 for a full rebind. No LiveData is
 * observed, so later changes inside the view model don't start a pass.
 */
package app.ui.binding;

import app.model.ads.EmptyStateView;
import app.ui3.ViewBindingsKt;
import app.adapter.ReminderViewModel;
import app.filter.VideoReminderFragment;
import app.ui.adapter3.ReminderAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.R;

public final class RefreshListBinding3 extends RefreshBindingBase {
    public long dirtyFlags = -1L;
    /**
     * Maps the refresh layout's view id to binding slot 3, so mapBindings finds that view by its
     * id.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.refreshLayout, 3);
    }

    public RefreshListBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // Receives the views resolved once for this layout.
    private RefreshListBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the empty-state view, slot 2 the RecyclerView and slot 3 the
        // SwipeRefreshLayout; the base class keeps all three.
        super(bindingComponent, view, (EmptyStateView) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyState.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        RecyclerView.Adapter adapter;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReminderViewModel reminderViewModel = this.reminderViewModel;
        // Mask 6 covers a new view model and a full rebind; with neither bit set, both views are
        // left as they are.
        long viewModelDirty = dirty & 6;
        ReminderAdapter reminderAdapter = null;
        if (viewModelDirty == 0) {
            adapter = null;
        } else {
            // A null view model or a null adapter passes null both as the paging adapter and as
            // the RecyclerView adapter.
            reminderAdapter = reminderViewModel != null ? reminderViewModel.reminders : null;
            ConcatAdapter concatAdapter = null;
            if (reminderAdapter != null) {
                // The RecyclerView gets the ConcatAdapter read from lazyContent, while the
                // empty-state view receives the ReminderAdapter itself.
                concatAdapter = (ConcatAdapter) reminderAdapter.lazyContent.getValue();
            }
            adapter = concatAdapter;
        }
        if (viewModelDirty != 0) {
            this.emptyState.setPagingAdapter(reminderAdapter);
            ViewBindingsKt.setAdapter(this.recyclerView, adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough, because the only mask used in executeBindings, 6, includes
            // it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed here, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable 17 is accepted and cast but not stored, so setting it causes no rebind.
        // Variable 44 is the view model and sets bit 2.
        if (17 == i) {
            VideoReminderFragment fragment = (VideoReminderFragment) obj;
            return true;
        }
        if (44 != i) {
            return false;
        }
        this.reminderViewModel = (ReminderViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        requestRebind();
        return true;
    }
}
