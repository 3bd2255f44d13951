/*
 * Binds one BadgeItem onto a card layout. setBadge stores the item, marks it dirty and asks for a
 * rebind. executeBindings later shows the icon only for badge type 1 and puts the badge info's
 * name in the label. A long bitmask of dirty flags, guarded by this object's lock, records what
 * changed: bit 1 means a new badge and bit 2 means a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import com.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.model.BadgeInfo;
import app.model.BadgeItem;

public final class BadgeCardBinding extends BadgeBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-invalidation bit 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.imageView32, 3);
    }

    public BadgeCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Four view slots: the id map puts imageView32 at index 3, and the other slots are filled
        // from the layout's binding tags.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, null, viewIndexMap));
    }

    private BadgeCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (ShapeableImageView) views[1], (TextView) views[2]);
        ImageView imageView = (ImageView) views[3];
        iconView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        labelView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setBadge(BadgeItem badge) {
        this.badge = badge;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reads and clears the flags in one locked step. A setBadge that arrives during
            // binding sets bit 1 again and causes another pass, so the change is not lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        BadgeItem badge = this.badge;
        long badgeDirty = dirty & 3L;
        String name = null;
        boolean iconVisible = false;
        if (badgeDirty != 0L) {
            int type;
            BadgeInfo info;
            // A null badge binds as type 0 with no info, so the icon is hidden and the label text
            // is null. For example, type 2 with info name "Gold" hides the icon and shows Gold.
            if (badge != null) {
                type = badge.type;
                info = badge.info;
            } else {
                info = null;
                type = 0;
            }
            if (type == 1) {
                iconVisible = true;
            }
            if (info != null) {
                name = info.name;
            }
        }
        if (badgeDirty != 0L) {
            ViewBindingsKt.setVisibleAnimated(iconView, iconVisible);
            TextBindingAdapter.setText(labelView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (5 != variableId) {
            handled = false;
        } else {
            setBadge((BadgeItem) value);
        }
        return handled;
    }
}
