/*
 * Binding for a rank row with an index text and a name text. It has no variables and no binding
 * expressions, so it only maps views, tags the root and keeps the dirty-flag bookkeeping that
 * ViewDataBinding expects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

public final class RankItemBinding extends ActionBarBindingBase {

    /**
     * The root sits in slot 0, tvIndex in slot 1 and tvName in slot 2, and the two text views go
     * to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIndex, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public RankItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The views are looked up before the superclass is built so they can be handed to it.
    private RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag: set means a bind is pending, 0 means none.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever observed, so every field change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables to store, so the value is ignored and true is returned for any
        // id.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole binding pass, since no view depends on data; afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
