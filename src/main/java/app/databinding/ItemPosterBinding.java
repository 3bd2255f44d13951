/*
 * Shows an AvatarItem's poster, with a default placeholder, and its title. setMovie ORs bit 0x1
 * and invalidateAll sets 0x2. executeBindings clears both under the lock and, when either was set,
 * reloads the image and resets the text.
 */
package app.databinding;

import app.model.AvatarItem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui3.ViewBindingsKt;
import adapters.TextBindingAdapter;

public final class ItemPosterBinding extends ItemPosterBaseBinding {

    public long mDirtyFlags = -1L;

    public ItemPosterBinding(DataBindingComponent component, View root) {
        // All three slots (root at 0, poster at 1, title at 2) are found by binding tag, so no id
        // map is passed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ItemPosterBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ShapeableImageView) bindings[1], (TextView) bindings[2]);

        posterView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setMovie(AvatarItem item) {
        this.movie = item;

        synchronized (this) {
            mDirtyFlags |= 0x1;
        }

        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        AvatarItem item;
        int placeholder;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        item = movie;
        String posterUrl = null;
        String titleText = null;

        placeholder = 0;
        // Example: a null movie with bit 0x1 set passes a null URL with the placeholder drawable
        // and a null title.
        if ((flags & 0x3) != 0) {

            placeholder = com.fenvatra.R.drawable.img_default_movie;

            if (item != null) {
                posterUrl = item.posterUrl;
                titleText = item.title;
            }

        }
        if ((flags & 0x3) != 0) {

            ViewBindingsKt.loadImageInView(posterView, posterUrl, placeholder);

            TextBindingAdapter.setText(titleView, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is within the 0x3 mask, so a full invalidate rebinds both views.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localVariable, Object variableObject) {
        // Starts true and is cleared only when the id is not 5, the movie variable id.
        boolean updated = true;

        if (5 == localVariable) {
            setMovie((AvatarItem) variableObject);
        } else {
            updated = false;
        }

        return updated;
    }

}
