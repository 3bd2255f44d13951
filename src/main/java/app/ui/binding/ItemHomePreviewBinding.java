/*
 * Maps the card's views through mapBindings, hands them to the shared base type and redraws them
 * from the stored MovieInfo. bindModel stores the model and sets bit 1, and invalidateAll sets bit
 * 2. executeBindings takes and clears the flags under the lock, then fills the four views when
 * either bit is set and a model exists. Every variable id and observed-field change is refused, so
 * bindModel is the only way data enters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.model.MovieInfo;
import app.ui3.ViewBindingsKt;

/**
 * Binding of item_home_preview: a home preview card with the cover, the follow image, the title and
 * the description of one MovieInfo, set through bindModel.
 */
public final class ItemHomePreviewBinding extends AbstractShapedImageBinding {

    /**
     * Maps the follow image's id to slot 4 of the five-slot array built by mapBindings in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.imgFollow, 4);
    }

    public ItemHomePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Slots 1 to 3 are the tagged cover, title and description; slot 4 the follow image.
    private ItemHomePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3]);
        // Set before invalidateAll, which then replaces it with 2. A fresh card therefore redraws
        // from its model on the first pass.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cover.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void bindModel(MovieInfo model) {
        this.model = model;
        synchronized (this) {
            // The OR keeps a pending full rebind (2) alongside the model bit. The mask 3 in
            // executeBindings covers both.
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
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
            // Assigns rather than ORs, yet bit 2 alone still passes the 3 mask. A full rebind
            // therefore also covers a pending model change.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MovieInfo model = this.model;
        // With a null model nothing is touched, so the views keep what the previous model put
        // there. For example, bindModel(null) sets the flags to 1; executeBindings clears them and
        // the old title stays on screen.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            ViewBindingsKt.loadImageInView(this.cover, model.getImgPath(), null);
            this.titleView.setText(model.title);
            this.descView.setText(model.description);
            // The follow image shows whether the user follows this video.
            this.iconView.setSelected(model.getFollowStatus() == 1);
        }
    }
}
