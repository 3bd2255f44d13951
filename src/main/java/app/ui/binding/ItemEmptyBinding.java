package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding without variables. z() accepts any id and returns true, and g() only clears the pending
 * bit.
 */
public final class ItemEmptyBinding extends RecyclerBinding3 {

    public long pendingFlags;

    public ItemEmptyBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Bit 1 is the only flag and stays set until g() clears it.
            pendingFlags = 1;
        }
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object value) {
        return false;
    }

    @Override
    public final boolean z(int variableId, Object value) {
        return true;
    }

    @Override
    public final void g() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

}
