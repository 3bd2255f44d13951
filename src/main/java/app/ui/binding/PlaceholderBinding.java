package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.AbstractContainerBinding;

/**
 * A binding with no views or variables of its own, where g() only clears the flags.
 */
public final class PlaceholderBinding extends AbstractContainerBinding {
    public long dirtyFlags;

    public PlaceholderBinding(Object obj, View view, ViewGroup viewGroup) {
        super(obj, view, viewGroup);
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Bit 1 keeps j() true until the first g() pass.
            this.dirtyFlags = 1;
        }
        u();
    }

    @Override
    public final boolean s(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean z(int i, Object obj) {
        return true;
    }
}
