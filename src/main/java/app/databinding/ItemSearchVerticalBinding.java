/*
 * Binds one MovieInfo search result onto a card's six views through data binding's deferred rebind
 * cycle. setItem and invalidateAll each record a pending bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and, when any is set,
 * pushes every field of the current item to its view. A null item clears each text, sets the
 * rating to zero and passes a null thumb along with the default drawable.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import app.model.MovieInfo;
import app.ui3.ViewBindingsKt;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_search_vertical_a, a search result shown as a tall card: the cover (binding_1),
 * the score on a five-star bar (binding_2, the score is out of ten), the title (binding_3), the
 * description (binding_4), the year (binding_5) and the genres (binding_6).
 */
public final class ItemSearchVerticalBinding extends AbstractRatingBinding {

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; starting at -1 sets every bit, and the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    public ItemSearchVerticalBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 7 views into an array indexed 0 to 6, which the
        // private constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemSearchVerticalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (RatingBar) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        imageView.setTag(null);
        ratingBar.setTag(null);
        titleView.setTag(null);
        bodyView.setTag(null);
        priceView.setTag(null);
        storeView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything pending, so the first rebind fills the views even before any item is
        // set.
        invalidateAll();
    }

    /** "2021 · Drama" from the parts that are set; null when neither is. */
    static String joinInfo(String year, String genres) {
        boolean hasYear = year != null && !year.isEmpty();
        boolean hasGenres = genres != null && !genres.isEmpty();
        if (hasYear && hasGenres) return year + " · " + genres;
        if (hasYear) return year;
        // For example ("2021", "Drama") gives "2021 · Drama", ("", "Drama") gives "Drama" and
        // (null, "") gives null.
        return hasGenres ? genres : null;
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
        // Variable id 5 is the item; any other id returns false, telling the caller this layout
        // does not have that variable.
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
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setItem that arrives during this pass
            // sets a fresh bit and gets a rebind of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) return;
        MovieInfo item = mItem;
        ViewBindingsKt.loadImageInView(imageView, item != null ? item.thumb : null, com.fenvatra.R.drawable.img_default_movie);
        // Halves the ten-point score for the five-star bar, so a score of 7 shows 3.5 stars.
        ratingBar.setRating(item != null ? item.score / 2f : 0f);
        TextBindingAdapter.setText(titleView, item != null ? item.title : null);
        TextBindingAdapter.setText(bodyView, item != null ? item.description : null);
        TextBindingAdapter.setText(priceView, item != null ? item.getVideoYear() : null);
        TextBindingAdapter.setText(storeView, item != null ? item.getGenres() : null);
    }
}
