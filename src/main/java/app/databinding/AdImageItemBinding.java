/*
 * Binds a MovieInfo's thumbnail and title into an image ad card, with no rating. setItem sets
 * dirtyFlags bit 0x1 and invalidateAll sets bit 0x2, each followed by requestRebind.
 * executeBindings swaps the flags to zero under the lock. If either bit was set, it loads the
 * thumb with the default movie drawable as placeholder and sets the title.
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

public final class AdImageItemBinding extends AbstractAdImageBinding  {

    /**
     * The card view is found by id into slot 3; the image and title in slots 1 and 2 come from the
     * layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.cardView, 3);
    }

    public AdImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private AdImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image and slot 2 the title.
        super(bindingComponent, root,  (ImageView) bindings[1], (TextView) bindings[2]
        );
        CardView cardView = (CardView) bindings[3];

        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass with bit 0x2 so the views are filled before any item is set.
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
        // Only id 5 is accepted, as the item; a non-MovieInfo value fails the cast with
        // ClassCastException.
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
        // The item is stored before the flag and the rebind request, so the next pass reads this
        // item.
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
            this.dirtyFlags = 0;
        }
        MovieInfo item = mItem;
        long itemDirty = dirtyFlags & 0x3L;
        // Starts null so that a null item passes a null thumb.
        java.lang.String itemThumb = null;
        int placeholder;
        java.lang.String itemTitle;

        // Example: after invalidateAll with no item set, itemDirty is 0x2 and item is null, so the
        // image gets a null thumb with the placeholder and the title is set to null.
        if (itemDirty != 0) {
                    placeholder = com.fenvatra.R.drawable.img_default_movie;
                    if (item != null) {
                        itemThumb = item.thumb;
                        itemTitle = item.title;
                    } else {
                        itemTitle = null;
                    }
        } else {
                    placeholder = 0;
                    itemTitle = null;
        }
        if (itemDirty != 0) {
            ViewBindingsKt.loadImageInView(this.imageView, itemThumb, placeholder);
            TextBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
}
