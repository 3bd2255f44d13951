/*
 * Binding for a row with a time text and a content text, both found by id. It binds no data into
 * them: setVariable only type-checks variable 5 as a BadgeItem, and the flag methods just mark and
 * clear a pending pass.
 */
package app.databinding;

import app.model.BadgeItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.a.R;

public final class TimeContentItemBinding extends AbstractTimeTextBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Time is slot 1 and content slot 2; slot 0 is the LinearLayout root.
        viewIdMap.put(R.id.tvTime, 1);
        viewIdMap.put(R.id.tvContent, 2);
    }

    public TimeContentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TimeContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Content (slot 2) is passed before time (slot 1), as the superclass expects.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // A non-BadgeItem value for id 5 throws ClassCastException; other ids return false.
        if (5 == variableId) {
            BadgeItem badge = (BadgeItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does here.
            this.dirtyFlags = 0;
        }
    }
}
