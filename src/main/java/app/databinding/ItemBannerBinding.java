/*
 * Loads a MovieInfo's imageUrl into the banner image, with a default drawable as placeholder.
 * setBanner ORs bit 0b1 and invalidateAll sets 0b10. executeBindings takes and clears the bits
 * under the lock and reloads the image when either bit is set.
 */
package app.databinding;

import app.model.MovieInfo;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui3.ViewBindingsKt;

public final class ItemBannerBinding extends ItemBannerBaseBinding {

    public long mDirtyFlags;

    public ItemBannerBinding(Object component, View root, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView) {
        super(component, root, constraintLayout, shapeableImageView);
    }

    @Override
    public void setBanner(MovieInfo movieInfo) {
        this.banner = movieInfo;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }

        // 5 is the banner variable id, the same one setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        MovieInfo value;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        value = banner;
        String itemValue = null;

        int placeholderDrawable = 0;

        // Example: a null banner with bit 0b1 set leaves itemValue null, so loadImageInView gets a
        // null URL plus the placeholder drawable.
        if ((flags & 0b11) != 0) {

            placeholderDrawable = com.fenvatra.R.drawable.img_default_movie;

            if (value != null) {
                itemValue = value.imageUrl;
            }
        }
        if ((flags & 0b11) != 0) {

            ViewBindingsKt.loadImageInView(bannerImage, itemValue, placeholderDrawable);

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
            // Assigns 0b10, which the 0b11 mask in executeBindings covers, so a full invalidate
            // reloads the image.
            mDirtyFlags = 0b10;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int localVariable, Object variableObject) {
        var variableSet = false;

        if (5 == localVariable) {

            setBanner((MovieInfo) variableObject);

            variableSet = true;
        }

        return variableSet;
    }

}
