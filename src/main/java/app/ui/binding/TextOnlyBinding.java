package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyBinding extends TextBindingBase {
    /**
     * Starts at 0, so j() reports nothing pending until m() sets bit 1.
     */
    public long dirtyFlags;

    public TextOnlyBinding(Object o, View view, TextView textView) {
        super(o, view, textView);
    }

    @Override
    public final void g() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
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
        // Every id is reported as handled, and no value is kept.
        return true;
    }
}
