/*
 * Binding for a layout with one TextView and no variables. Each pass only clears the pending flag,
 * and setVariable returns true for any id without storing the value, so binding never changes the
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyBinding extends TextBindingBase {
    /**
     * Starts at 0 and becomes 1 only through invalidateAll; executeBindings sets it back to 0.
     */
    public long dirtyFlags;

    public TextOnlyBinding(Object o, View view, TextView textView) {
        super(o, view, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
