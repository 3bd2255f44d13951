/*
 * Binds a badge item to an image and a title: the image is shown only for badges of type 1, and
 * the title shows the badge info text. setItem stores the item and sets dirty bit 0. invalidateAll
 * sets bit 1 for a full rebind. executeBindings reads and clears those bits under a lock and
 * pushes the derived values to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui3.ViewBindingsKt;

import adapters.TextBindingAdapter;

import com.b.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.model.BadgeInfo;
import app.model.BadgeItem;

public final class ItemImageBinding extends ImageTitleBinding {
    /**
     * Views located by resource id rather than by binding tag. The id maps to slot 3 of the array
     * that mapBindings fills, and that slot is never stored.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView32, 3);
    }

    public ItemImageBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the layout once and fills a 4-slot array: tagged views at their
        // binding index, and ids listed in sViewsWithIds at their mapped slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        // invalidateAll at the end of this constructor overwrites this value, so the first pass
        // runs with only bit 1 set.
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int i;
        long dirtyFlags;
        String str;
        boolean isVisible = false;
        // Snapshot and clear under the lock, so a setItem that arrives mid-pass sets its bit again
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BadgeItem badgeItem = this.item;
        BadgeInfo badgeInfo = null;
        // Mask 3 covers bit 0 (item changed) and bit 1 (full rebind), and both recompute
        // visibility and text. Example: with a null item, type is 0, so isVisible stays false and
        // str is null; the image is hidden and the title cleared.
        if ((dirtyFlags & 3) != 0) {
            if (badgeItem != null) {
                i = badgeItem.type;
            } else {
                i = 0;
            }
            if (i == 1) {
                isVisible = true;
            }
            if (badgeItem != null) {
                badgeInfo = badgeItem.info;
            }
            if (badgeInfo != null) {
                str = badgeInfo.text;
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.setVisibleAnimated(this.image, isVisible);
            TextBindingAdapter.setText(this.title, str);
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
            // Sets only bit 1. executeBindings treats it like an item change because both bits
            // fall under mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered here, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Variable id 5 is the only one this binding accepts. Any other id returns false so the
        // caller knows it was not handled.
        if (5 != i) {
            return false;
        }
        setItem((BadgeItem) obj);
        return true;
    }

    @Override // app.ui.binding.ImageTitleBinding
    public final void setItem(BadgeItem badgeItem) {
        this.item = badgeItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // setItem calls can share one pass.
        notifyPropertyChanged(5);
        requestRebind();
    }
}
