/*
 * Maps the layout's views into PlayerBinding's fields and keeps the screen and the main view model
 * that setVariable receives. Each variable sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then attaches the back click only when
 * the screen bit (1) or the full-rebind bit (4) is set. The click lambda captures the screen read
 * during that pass, so a null screen leaves the image with no listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

import app.filter.LiveTypeActivity;
import app.viewmodel.MainViewModel;

/**
 * Binding of activity_live_type: a back image, a title and the container of the live list. The
 * screen is variable 17 (handler) and the main view model variable 16 (defaultVM).
 */
public final class ActivityLiveTypeBinding extends PlayerBinding {

    /**
     * Only slot 3 is found by view id; slots 0 to 2 are found by their binding tags, which the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.id_fragment, 3);
    }

    public ActivityLiveTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityLiveTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 marks every bit until invalidateAll runs at the end of the constructor and replaces
        // it with the full-rebind bit 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageIcon2.setTag(null);
        this.textTitle2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops pending bits 1 and 2, but nothing is lost because
            // bit 4 alone passes the executeBindings mask 5.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            this.viewModel = (LiveTypeActivity) variable;
            synchronized (this) {
                // Bit 1 is joined with bit 4 in the mask 5 that executeBindings tests.
                this.mDirtyFlags |= 1L;
            }
        } else if (16 == variableId) {
            this.adapterModel = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LiveTypeActivity screen = this.viewModel;
        // 5 is 1 or 4; for example, flags 2 (only the view model changed) gives 2 & 5 = 0, so the
        // existing listener is kept.
        if ((dirtyFlags & 5L) != 0L) {
            // The back image leaves the screen.
            this.imageIcon2.setOnClickListener(screen == null ? null : v -> screen.onBackPressed());
        }
    }
}
