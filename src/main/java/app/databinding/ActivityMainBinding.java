/*
 * Holds the splash layout's subtitle, loading row and retry button for code to drive, and tracks
 * only whether a rebind is pending. mapBindings fills four slots: the root plus the three ids of
 * sViewsWithIds. The private constructor casts slots 1 to 3 into the fields, clears the root's
 * tag, tags the root with this binding and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.main.R;

/**
 * Binding of the splash layout activity_main. It has no variables: the splash sets its views
 * from code.
 */
public final class ActivityMainBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final Button btnRetry;
    public final LinearLayout llLoading;
    public final TextView tvSubtitle;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 1. executeBindings resets it to 0, which is what hasPendingBindings checks.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubtitle, 1);
        sViewsWithIds.put(R.id.llLoading, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tvSubtitle = (TextView) bindings[1];
        this.llLoading = (LinearLayout) bindings[2];
        this.btnRetry = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
