package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binds nothing: z accepts every id and g only clears flags. mDirtyFlags starts at 0, so j() stays
 * false until m() is called.
 */
public final class MembershipTextBinding2 extends MembershipTextBindingBase2 {
    public long mDirtyFlags;

    public MembershipTextBinding2(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }

    @Override
    public final boolean z(int i, Object obj) {
        return true;
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        u();
    }

    @Override
    public final boolean s(int i, int i2, Object obj) {
        return false;
    }
}
