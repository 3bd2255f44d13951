/*
 * Concrete container binding with no variables and nothing to bind. The container view is passed
 * in directly, and the methods only track a pending-rebind flag.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

public final class ContainerBinding extends AbstractContainerBinding  {

    /**
     * Starts at zero, and the constructor does not invalidate, so no bind is pending until
     * invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    public ContainerBinding(Object bindingComponent, View root, ViewGroup container) {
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
        // Returns true for any id, and no state changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, which makes hasPendingBindings false again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
