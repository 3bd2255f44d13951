/*
 * Container binding for an item layout that takes its container view directly and binds no data;
 * it tracks only a single pending flag.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

public final class ContainerItemBinding extends AbstractContainerBinding  {

    /**
     * Defaults to zero, so a fresh instance reports nothing pending until invalidateAll sets bit
     * 0x1.
     */
    public long dirtyFlags;

    public ContainerItemBinding(Object bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, container);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set, without any field being assigned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, since there are no views or variables to update.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
