/*
 * Binds a MovieInfo onto a card. setItem stores the item and sets dirty bit 1, and invalidateAll
 * sets bit 2. executeBindings, run later by the library, pushes the poster URL with a default
 * drawable, the title and a rating string into the views. Bits 4 and 8 are set only on the local
 * copy during a pass, where they steer how the rating text is built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import com.app.R;

import app.model.MovieInfo;

public final class MovieSummaryCardBinding extends MovieSummaryBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.cardView, 4);
    }

    public MovieSummaryCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Five slots: cardView is found at index 4 through the id map. Index 1 is the poster, 2
        // the title and 3 the rating, and they are handed to the parent in the order poster,
        // rating, title.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, null, viewIndexMap));
    }

    private MovieSummaryCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (ImageView) views[1], (TextView) views[3], (TextView) views[2]);
        CardView cardView = (CardView) views[4];
        posterView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        ratingView.setTag(null);
        titleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(MovieInfo item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        MovieInfo item = this.item;
        long itemDirty = dirty & 3L;
        float rating = 0.0F;
        String ratingText = null;
        int placeholder;
        String title;
        String imageUrl;
        boolean hasRating;
        if (itemDirty != 0L) {
            placeholder = com.fenvatra.R.drawable.img_default_movie;
            if (item != null) {
                title = item.title;
                rating = item.rating;
                imageUrl = item.imageUrl;
            } else {
                // A null item binds like a movie with no data: no URL, no title and rating 0,
                // which counts as having no rating.
                rating = 0.0F;
                imageUrl = null;
                title = null;
            }
            // A rating of zero or below counts as having none.
            hasRating = rating > 0.0F;
            // Bit 8 marks a positive rating, bit 4 a missing one
            if (itemDirty != 0L) {
                if (hasRating)
                    dirty |= 8L;
                else
                    dirty |= 4L;
            }
        } else {
            imageUrl = null;
            title = null;
            hasRating = false;
            placeholder = 0;
        }
        // String.valueOf runs only when bit 8 was set. So a rating of 7.5 yields "7.5", while for
        // 0 or below ratingValue stays null and the literal "6.0" is shown instead.
        String ratingValue = (dirty & 8L) != 0L ? String.valueOf(rating) : null;
        long textDirty = dirty & 3L;
        if (textDirty != 0L)
            ratingText = hasRating ? ratingValue : "6.0";
        if (textDirty != 0L) {
            // Poster, rating and title are pushed only when the item changed or everything was
            // invalidated; the placeholder drawable is the same in both cases.
            ViewBindingsKt.loadImageInView(posterView, imageUrl, placeholder);
            TextBindingAdapter.setText(ratingView, ratingText);
            TextBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (5 != variableId) {
            handled = false;
        } else {
            setItem((MovieInfo) value);
        }
        return handled;
    }
}
