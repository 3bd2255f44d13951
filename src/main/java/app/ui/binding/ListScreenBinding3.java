/*
 * Binds a screen with a title and a recycler list. Both views are found by id, and no expression
 * writes to them, so executeBindings only clears the dirty bits. setVariable accepts variable id 5
 * with a MovieInfo value and reports it as set.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b.R;

public final class ListScreenBinding3 extends RecyclerBinding {

    /**
     * tvTitle goes to slot 1 and recyclerView to slot 2, matching the constructor's casts; slot 0
     * is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // variables
    public long dirtyFlags = -1;

    public ListScreenBinding3(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
    }

    private ListScreenBinding3(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        super(root, rootView, (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        final LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll sets 0x2, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 returns true, and the cast throws ClassCastException when the value is not a
        // MovieInfo.
        if (5 == variableId) {
            MovieInfo movie = (MovieInfo) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
