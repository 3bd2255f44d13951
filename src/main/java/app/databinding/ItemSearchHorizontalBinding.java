/*
 * Binds one MovieInfo into the horizontal search row. setItem stores the item, raises dirty bit
 * 0x1 and asks for a rebind. executeBindings later snapshots and clears the flags under the lock,
 * and if bit 0x1 or 0x2 is set it loads the cover and sets the two texts. The views are found
 * through their binding tags, because mapBindings gets no id table.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import app.model.MovieInfo;
import app.ui3.ViewBindingsKt;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_search_horizontal_a, a search result shown as a wide row: the cover (binding_1),
 * the title (binding_2) and the year with the genres (binding_3).
 */
public final class ItemSearchHorizontalBinding extends AbstractMovieBinding {

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. For example, after the constructor the
     * flags are 0x2, setItem makes them 0x3, and executeBindings takes 0x3 and leaves 0.
     */
    public long dirtyFlags = -1;

    public ItemSearchHorizontalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSearchHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        imageView.setTag(null);
        titleView.setTag(null);
        infoView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5, the item variable, is accepted; any other id answers false.
        if (5 == variableId) {
            setItem((MovieInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(MovieInfo item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) return;
        MovieInfo item = mItem;
        // A null item leaves every value null, so both texts are set to null and the image call
        // gets a null address along with the default movie drawable.
        String thumb = item != null ? item.thumb : null;
        String title = item != null ? item.title : null;
        String info = item != null ? ItemSearchVerticalBinding.joinInfo(item.getVideoYear(), item.getGenres()) : null;
        ViewBindingsKt.loadImageInView(imageView, thumb, com.fenvatra.R.drawable.img_default_movie);
        TextBindingAdapter.setText(titleView, title);
        TextBindingAdapter.setText(infoView, info);
    }
}
