/*
 * Binding whose root layout and countdown text are passed in directly instead of being mapped from
 * the layout. Nothing is bound to them, so executeBindings only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.b.R;

public final class ShowAdBinding extends CardLayoutBinding {

    public static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvShowAdCountDown, 1);
        sViewsWithIds.put(R.id.textView37, 2);
    }
    /**
     * Starts at 0, so nothing is pending until invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    public ShowAdBinding(Object bindingComponent, View rootView,
                         ConstraintLayout rootLayout, TextView countDownText) {
        super(bindingComponent, rootView, rootLayout
                , countDownText);
    }
    @Override
    public final void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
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
            dirtyFlags = 0x1L;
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
            return variableSet;
    }

}
