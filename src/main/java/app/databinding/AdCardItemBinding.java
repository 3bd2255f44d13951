/*
 * Binds a MovieInfo's thumbnail, title and rating into an ad card. setItem sets bit 0x1 of
 * dirtyFlags and invalidateAll sets 0x2, and both then call requestRebind. Later, executeBindings
 * takes and clears the flags under the instance lock and refreshes all three views if either bit
 * was set. A null item binds a null thumb and title and the default rating.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;
import app.model.MovieInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.a.R;

public final class AdCardItemBinding extends AbstractAdCardBinding  {

    /**
     * Only the card view is found by id, into slot 4. Slots 1 to 3 are not listed, so mapBindings
     * fills them from the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.cardView, 4);
    }

    public AdCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private AdCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the rating text and slot 2 the title, matching the superclass parameter order.
        super(bindingComponent, root,  (ImageView) bindings[1], (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        CardView cardView = (CardView) bindings[4];

        this.mediaImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ratingView.setTag(null);
        titleView.setTag(null);
        // Registers this binding on the root so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The 0x2 bit makes the first pass fill every view even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the item. A value of another type throws ClassCastException at the cast, and any
        // other id returns false.
        if (5 == variableId) {
            setItem((MovieInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(MovieInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Because the flags are cleared under the lock, a setItem that runs after this point
            // sets its bit afresh for the next pass.
            this.dirtyFlags = 0;
        }
        MovieInfo item = mItem;
        long itemDirty = dirtyFlags & 0x3L;
        float itemRating = 0;
        java.lang.String ratingText = null;
        int placeholder;
        java.lang.String itemTitle;
        java.lang.String itemThumb;
        boolean itemRatingGT0;

        if (itemDirty != 0) {
                    placeholder = com.fenvatra.R.drawable.img_default_movie;
                    if (item != null) {
                        itemTitle = item.title;
                        itemRating = item.rating;
                        itemThumb = item.thumb;
                    } else {
                        itemRating = 0;
                        itemThumb = null;
                        itemTitle = null;
                    }
                    itemRatingGT0 = itemRating > 0;

                    if(itemDirty != 0) {
                        if(itemRatingGT0) {
                                // Bits 0x8 and 0x4 exist only in this local copy and record which
                                // rating branch was taken.
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
        } else {
                    itemThumb = null;
                    itemTitle = null;
                    itemRatingGT0 = false;
                    placeholder = 0;
        }
        // Rating 7.5 gives 0x8 and the string "7.5". Rating 0 or -1 gives 0x4 and leaves this
        // null, so the fixed default is shown instead.
        java.lang.String itemRatingString = (dirtyFlags & 0x8L) != 0 ? java.lang.String.valueOf(itemRating) : null;
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0) {
            // items without a positive rating show a fixed default rating
            ratingText = itemRatingGT0 ? itemRatingString : "6.0";
        }
        if (bindDirty != 0) {
            ViewBindingsKt.loadImageInView(this.mediaImage, itemThumb, placeholder);
            TextBindingAdapter.setText(this.ratingView, ratingText);
            TextBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
}
