/*
 * Binding with no variables and no expressions: executeBindings only clears dirtyFlags, so
 * invalidateAll schedules a pass that updates no view.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.AbstractContainerBinding;

public final class PlaceholderBinding extends AbstractContainerBinding {
    public long dirtyFlags;

    public PlaceholderBinding(Object obj, View view, ViewGroup viewGroup) {
        super(obj, view, viewGroup);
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
            return this.dirtyFlags != 0;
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
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and discards the value, so any variable set here is accepted
        // and ignored.
        return true;
    }
}
