/*
 * Binds an Actor's name into a title text view; the image view is held but not updated here.
 * setItem ORs bit 0x1 and invalidateAll sets 0x2. executeBindings clears them under the lock and
 * rewrites the title when either was set.
 */
package app.databinding;

import app.model.Actor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a.R;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapter;

public final class ItemTitleBinding extends ItemImageBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // imgCover is untagged, so it is mapped by id into slot 2 and is not cleared like the
        // tagged views.
        sViewsWithIds.put(R.id.imgCover, 2);
    }

    public ItemTitleBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ItemTitleBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ShapeableImageView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(Actor actor) {
        action = actor;

        synchronized (this) {
            mDirtyFlags |= 0x1;
        }

        // 2 is the item's variable id, which setVariable also accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        Actor item;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        item = action;

        // Example: a null actor, or a pass with neither bit set, yields null; setText runs only
        // when a bit is set.
        String itemValue = (flags & 0x3) != 0 && item != null ? ((item.name)) : null;

        if ((flags & 0x3) != 0) {

            TextBindingAdapter.setText(titleView, itemValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full invalidate rewrites the title.
            mDirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localVariable, Object variableObject) {
        var variableSet = false;

        if (2 == localVariable) {

            setItem((Actor) variableObject);

            // Returns true right after setItem; other ids fall through to false.
            return variableSet = true;
        }

        return variableSet;

    }

    public final TextView titleView;
}
