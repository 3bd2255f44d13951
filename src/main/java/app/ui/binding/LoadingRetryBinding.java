/*
 * Binds a layout with a loading text and a retry text that carries no data. The constructor maps
 * both views by id, registers itself on the root view and schedules one rebind. executeBindings
 * only clears the dirty flags and never touches a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

public final class LoadingRetryBinding extends TextPairBinding {
    /**
     * Maps layout view ids to their slot in the bindings array; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long flags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.tvLoading, 1);
        viewIdMap.put(R.id.tvRetry, 2);
    }

    public LoadingRetryBinding(DataBindingComponent component, View view) {
        // Three slots are used: the root at 0, tvLoading at 1 and tvRetry at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    // The views are mapped before the superclass constructor runs.
    private LoadingRetryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.flags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the data binding tag, so the library can
        // find it again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            flags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            flags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled and discards the value.
        return true;
    }
}
