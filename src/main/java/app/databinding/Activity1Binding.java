/*
 * Holds the two views of activity_1 and keeps the dirty-flag bookkeeping that ViewDataBinding
 * expects, with nothing to bind. The public constructor has mapBindings collect the root and the
 * ids listed in sViewsWithIds into an array. The private one casts the slots into the fields, tags
 * the root with this binding and calls invalidateAll. A rebind then only clears the flag in
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of face A's main layout activity_1: the frame the tab fragments go in and the bottom
 * navigation (Home, Trailer, VIP; its VIP item carries the badge). It has no variables: the
 * screen sets its views from code.
 */
public final class Activity1Binding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout frameLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings fills; slot 0 is the root, so a count of 3
        // covers the root plus these two ids.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.bottomNavView, 2);
    }

    public Activity1Binding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private Activity1Binding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.frameLayout = (FrameLayout) bindings[1];
        this.bottomNavigationView = (BottomNavigationView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stored under the data-binding tag so the framework can find this binding from its root
        // view.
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
