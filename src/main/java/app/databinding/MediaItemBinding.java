/*
 * Binds a media list item, where only the title text comes from data, read as mediaItem.info.text.
 * The image, play icon and time views are only located. setVariable stores the item and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * then writes the title when either bit is set.
 */
package app.databinding;

import app.model.BadgeInfo;
import app.model.BadgeItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a.R;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapter;

public final class MediaItemBinding extends AbstractMediaItemBinding {
    /**
     * Lists the views that are found by id, each paired with its slot in the mapBindings array.
     * Slot 0 (the root) and slot 1 (tvTitle) are not listed here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 0x1 means mediaItem changed and bit 0x2 means a full rebind. Every write after
     * construction happens under the lock on this.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.tvTime, 2);
        sViewIds.put(R.id.imgMedia, 3);
        sViewIds.put(R.id.imgPlay, 4);
    }

    public MediaItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots are needed: the three ids above plus the root and the title.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIds));
    }

    private MediaItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ShapeableImageView) objArr[3], (ImageView) objArr[4], (TextView) objArr[1], (TextView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tvTitle.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Setting the full-rebind bit makes the first pass write the title even before any item is
        // set, in which case it writes null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BadgeItem item = this.mediaItem;
        // Mask 3 covers both bits, so either one rebinds the title. For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2.
        long itemFlags = dirtyFlags & 3L;
        String str = null;
        if (itemFlags != 0L) {
            BadgeInfo info;
            // A null item or a null info leaves str null, so the title is cleared instead of the
            // code failing on a null dereference.
            if (item != null) {
                info = item.info;
            } else {
                info = null;
            }
            if (info != null) {
                str = info.text;
            }
        }
        if (itemFlags != 0L) {
            TextBindingAdapter.setText(this.tvTitle, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 5 is accepted. Other ids return false and leave the flags alone.
        if (5 == variableId) {
            this.mediaItem = (BadgeItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
