/*
 * Concrete binding over a single TextView with no variables or observed fields, so its update
 * cycle only sets and clears one dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class MembershipTextBinding extends CategoryItemBinding {
    /**
     * This starts at 0 and the constructor never calls invalidateAll, so hasPendingBindings stays
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    public MembershipTextBinding(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
