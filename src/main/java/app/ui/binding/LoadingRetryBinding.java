package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.j_2;

import com.b.R;

/**
 * This binding has no variables, so g() only clears the dirty bits and sets no view.
 */
public final class LoadingRetryBinding extends TextPairBinding {
    public static final SparseIntArray viewIdMap;
    public long flags;

    static {
        // Slot 0 is the root, and tvLoading and tvRetry take slots 1 and 2. The array length of 3
        // must cover the highest slot, and the constructor reads exactly those slots.
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.tvLoading, 1);
        viewIdMap.put(R.id.tvRetry, 2);
    }

    public LoadingRetryBinding(d_2 component, View view) {
        this(component, view, j_2.p(component, view, 3, null, viewIdMap));
    }

    // The views are mapped before the superclass constructor runs.
    private LoadingRetryBinding(d_2 component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.flags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final void g() {
        synchronized (this) {
            flags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Bit 1 marks a pending refresh, and j() reports true until g() clears it.
            flags = 1L;
        }
        u();
    }

    @Override
    public final boolean s(int fieldId, int propertyId, Object value) {
        return false;
    }

    @Override
    public final boolean z(int variableId, Object value) {
        return true;
    }
}
