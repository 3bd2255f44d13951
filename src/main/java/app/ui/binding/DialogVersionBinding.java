/*
 * Finds four views by id and passes them to DialogActionsBinding. The binding itself observes
 * nothing and takes no variables. Its one dirty bit exists only to run a single, empty pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

/**
 * Binding of dialog_version, the app-update dialog (FeedbackActions): its title, message and two
 * buttons. The dialog sets them from code, so the variables are only held.
 */
public final class DialogVersionBinding extends DialogActionsBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four ids fill slots 1 to 4; slot 0 is the root, whose tag is cleared below.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.messageView, 2);
        sViewsWithIds.put(R.id.positiveButton, 3);
        sViewsWithIds.put(R.id.negativeButton, 4);
    }

    public long mDirtyFlags;

    public DialogVersionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the buttons before the texts, so slots 3 and 4 are passed first.
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[1],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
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
            // Bit 1 is the only one used; executeBindings clears it without reading it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never marks a bit.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so setVariable stores nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after the first pass.
            this.mDirtyFlags = 0L;
        }
    }
}
