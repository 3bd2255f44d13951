/*
 * Binds the cast device row layout without any data: the constructor tags the root with this
 * binding and marks it dirty, and each executeBindings only clears the flag, since nothing is
 * bound.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_cast_device, a cast device row: the layout binds no view and takes no variable, so only the root is looked
 * up.
 */
public final class ItemCastDeviceBinding extends ViewDataBinding {

    /**
     * Nonzero means a rebind is pending; hasPendingBindings reads it under the same lock that
     * writes it.
     */
    public long mDirtyFlags;

    public ItemCastDeviceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or views to update, a bind only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }
}
