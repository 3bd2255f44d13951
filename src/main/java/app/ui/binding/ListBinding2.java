package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds nothing beyond the base. g() only clears the bits, so j() reports false after each pass.
 */
public final class ListBinding2 extends RecyclerBinding2 {
    public long mDirtyFlags;

    public ListBinding2(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, recyclerView);
    }

    @Override // androidx.databinding.j_2
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.j_2
    public final boolean j() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.j_2
    public final void m() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        u();
    }

    @Override // androidx.databinding.j_2
    public final boolean s(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // androidx.databinding.j_2
    public final boolean z(int i, Object obj) {
        return true;
    }
}
