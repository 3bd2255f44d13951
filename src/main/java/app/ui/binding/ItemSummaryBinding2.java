/*
 * Binds a DeviceInfo to a summary row with a root layout, a title and a subtitle, in the same way
 * as the header row binding. Variable 10 goes through bindItem, which stores the item and sets bit
 * 1. executeBindings then pushes the selection and both texts to the views. No LiveData is
 * observed, so the row refreshes only on a new bindItem call or invalidateAll.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import app.model.DeviceInfo;
import app.ui3.ViewBindingsKt;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ItemSummaryBinding2 extends TitleSubtitleBinding3 {

    // Dirty bits: 1 = item changed, 2 = full rebind.
    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ItemSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        // Passes no view-id map, because all three slots (root, title, subtitle) are located by
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, null, null
        ));
    }

    private ItemSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        titleView.setTag(null);
        subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Bit 2 forces the first pass to write every view, leaving empty text and an unselected
        // state when no item was set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable 10 is the only one this layout declares; any other id returns false.
        if (10 == variableId) {
            bindItem((DeviceInfo) value);
            return true;
        }
        return false;
    }

    @Override
    public final void bindItem(DeviceInfo deviceInfo) {
        this.item = deviceInfo;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String subtitle = null;
        boolean isSelected = false;
        String title = null;

        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        DeviceInfo item = this.item;

        // Bit 1 (new item) and bit 2 (full rebind) both lead here. Invalidating with a null item
        // gives flags 2, 2 & 3 = 2, so the views are cleared rather than skipped.
        if ((flags & 3L) != 0 && item != null) {

            subtitle = item.subtitle;
            title = item.title;
            isSelected = item.selected;
        }

        if ((flags & 3L) != 0) {
            ViewBindingsKt.setSelectedState(rootLayout, isSelected);
            ViewBindingsKt.setSelectedState(titleView, isSelected);
            TextBindingAdapter.setText(titleView, title);
            ViewBindingsKt.setSelectedState(subtitleView, isSelected);
            TextBindingAdapter.setText(subtitleView, subtitle);
        }
    }

}
