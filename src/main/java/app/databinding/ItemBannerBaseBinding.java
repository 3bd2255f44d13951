/*
 * Abstract base for a banner list item: holds the bound MovieInfo plus the root ConstraintLayout
 * and the banner image, and leaves setBanner to the concrete binding.
 */
package app.databinding;

import app.model.MovieInfo;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemBannerBaseBinding extends ViewDataBinding {

    public MovieInfo banner;

    static {
        sHolderIndex = 0;
    }

    protected ItemBannerBaseBinding(Object holder, View root, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView) {
        // The 0 tells ViewDataBinding that this layout observes no LiveData or observable fields.
        super(holder, root, 0);
        this.rootLayout = constraintLayout;
        this.bannerImage = shapeableImageView;
    }

    public abstract void setBanner(MovieInfo banner);
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView bannerImage;
    public static final int sHolderIndex;

}
