/*
 * Binds an item row whose icon and avatar views show or hide with an animation, depending on the
 * bound ItemModel's type. Setting the model through setItemModel or setVariable marks dirty bit
 * 0x1 and asks for a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the
 * bits under the lock, then updates both views when either bit is set. No LiveData is observed, so
 * only a new model or a full invalidation refreshes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;
import app.ui3.ViewBindingsKt;

import com.b.R;

@SuppressWarnings("unchecked")
public final class DayItemBinding extends ImageItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // Only the day text view is found by id, into slot 3. Slots 1 and 2 hold the icon and
        // avatar, and slot 0 holds the root.
        sViewsWithIds.put(R.id.tvDay, 3);
    }

    public DayItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItemModel(ItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemModel itemModel = this.itemModel;
        long itemDirty = dirtyFlags & 0x3L;
        boolean isTypeOne = false;
        boolean hasType;
        if (itemDirty != 0L) {
            Integer type;
            if (itemModel != null) {
                type = itemModel.getType();
            } else {
                type = null;
            }
            // A null model or null type unboxes to 0, so both flags stay false. Example: type 1
            // shows both the icon and the avatar, type 2 shows only the avatar, and a null type
            // hides both.
            hasType = type != null;
            if (ViewDataBinding.safeUnbox(type) == 1) {
                isTypeOne = true;
            }
        } else {
            hasType = false;
        }
        if (itemDirty != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.iconView, isTypeOne);
            ViewBindingsKt.setVisibleAnimated(this.avatarView, hasType);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 5 is the item model; any other id returns false and changes nothing.
        if (5 == variableId) {
            setItemModel((ItemModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
