/*
 * Binding for a tab strip over a ViewPager2 that binds no data: views are handed to
 * TabPagerBinding through the constructor, and each pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.b.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewPagerBinding extends TabPagerBinding {

    /**
     * Maps the tab layout and pager ids to slots 1 and 2 of a mapBindings array, with slot 0 the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    public ViewPagerBinding(Object bindingComponent, View root, ConstraintLayout mboundView0, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, mboundView0, tabLayout, viewPager);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    /**
     * Starts at 0, so hasPendingBindings reports false until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
