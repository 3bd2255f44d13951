/*
 * Binding for a layout whose only view is a RecyclerView; it has no variables and no expressions
 * to evaluate.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemEmptyBinding extends RecyclerBinding3 {

    /**
     * Starts at zero and the constructor never calls invalidateAll. hasPendingBindings therefore
     * reports false until invalidateAll sets bit 1.
     */
    public long pendingFlags;

    public ItemEmptyBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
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
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

}
