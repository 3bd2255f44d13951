/*
 * Binds a DeviceInfo to a header row of a root layout and two text views. Setting variable 10
 * stores the item and sets bit 1, and executeBindings copies the title, subtitle and selected flag
 * onto all three views. Nothing is observed, so changes to fields inside the same DeviceInfo show
 * only after bindItem is called again or the binding is invalidated.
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

public final class ItemHeaderBinding2 extends TitleSubtitleItemBinding {

    // Dirty bits: 1 = item changed, 2 = full rebind.
    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ItemHeaderBinding2(DataBindingComponent componentRoot, View root) {
        // Null view ids mean all three slots are found by their binding tags. Slot 0 is the root
        // layout and slots 1 and 2 are the title and subtitle.
        this(componentRoot, root, ViewDataBinding.mapBindings(
                componentRoot, root, 3, null, null
        ));
    }

    private ItemHeaderBinding2(DataBindingComponent componentRoot, View root, Object[] bindings) {
        super(componentRoot, root, (TextView) bindings[1], (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        titleView.setTag(null);
        subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets bit 2 so the first pass writes all views, even before an item is bound.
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

        // Mask 3 covers both bits. For example, bindItem gives flags 1 and 1 & 3 = 1, so the
        // fields are read. If the item is null the views still update, to null text and not
        // selected.
        if ((flags & 3L) != 0 && item != null) {

            subtitle = item.subtitle;
            title = item.title;
            isSelected = item.selected;
        }

        if ((flags & 3L) != 0) {

            // The selected state goes to the container and to each text view, so the whole row
            // reflects the same selection.
            ViewBindingsKt.setSelectedState(rootLayout, isSelected);

            ViewBindingsKt.setSelectedState(titleView, isSelected);
            TextBindingAdapter.setText(titleView, title);

            ViewBindingsKt.setSelectedState(subtitleView, isSelected);
            TextBindingAdapter.setText(subtitleView, subtitle);
        }
    }

}
