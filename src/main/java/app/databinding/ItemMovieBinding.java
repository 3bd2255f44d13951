/*
 * Shows an AvatarItem as a card: a poster image with a default placeholder, a title text and a
 * rating text. setMovie ORs bit 0x1 and invalidateAll sets 0x2. executeBindings clears them under
 * the lock and rebinds all three views when either is set. Bits 0x4 and 0x8 exist only in the
 * local copy of the flags and record whether the rating was positive.
 */
package app.databinding;

import app.model.AvatarItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a.R;

import app.ui3.ViewBindingsKt;
import adapters.TextBindingAdapter;

public final class ItemMovieBinding extends ItemMovieBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // cardView carries no binding tag, so it is mapped by id into slot 4 of the five-slot
        // array.
        sViewsWithIds.put(R.id.cardView, 4);
    }

    public ItemMovieBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ItemMovieBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the poster, slot 3 the rating text and slot 2 the title.
        super(component, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        posterView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        titleView.setTag(null);
        ratingView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void setMovie(AvatarItem item) {
        movie = item;

        synchronized (this) {
            mDirtyFlags |= 0x1;
        }

        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {

        long flags;
        String content;
        boolean visibility;
        String ratingText;
        String posterUrl;
        String votePlaceholder;
        int drawable;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        var localData = movie;
        float ratingFloat = 0.0f;
        long var3 = 0;

        var3 = flags & 0x3;
        if (var3 == 0) {
            drawable = 0;
            content = null;
            visibility = false;
            posterUrl = null;
        } else {
            drawable = com.fenvatra.R.drawable.img_default_movie;
            if (localData != null) {
                posterUrl = localData.posterUrl;
                content = localData.title;
                ratingFloat = localData.rating;
            } else {
                ratingFloat = 0.0f;
                content = null;
                posterUrl = null;
            }

            // Only a rating above zero counts. Zero, negative and NaN values, including the 0 used
            // for a null movie, take the other branch.
            boolean hasRating = ratingFloat > 0.0f;
            if (var3 != 0) {
                if (hasRating) flags |= 0x8;
                else flags |= 0x4;
            }
            visibility = hasRating;
        }
        // Example: rating 7.5f sets 0x8 and gives "7.5"; rating 0 sets 0x4 and leaves ratingText
        // null.
        ratingText = (flags & 0x8) != 0 ? String.valueOf(ratingFloat) : null;
        long varFlag = flags & 0x3;
        if (varFlag != 0) {

            // Without a positive rating the text falls back to the literal "6.0". A null movie
            // therefore still shows "6.0", with a null title and the placeholder image.
            votePlaceholder = visibility ? ratingText : "6.0";
        } else {
            votePlaceholder = null;
        }
        if (varFlag != 0) {

            ViewBindingsKt.loadImageInView(posterView, posterUrl, drawable);

            TextBindingAdapter.setText(ratingView, votePlaceholder);
            TextBindingAdapter.setText(titleView, content);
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
            // 0x2 falls inside the 0x3 mask, so a full invalidate rebinds every view.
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
        var variableSet = false;

        // 5 is the movie variable id; any other id is reported as unhandled.
        if (5 == localVariable) {

            setMovie((AvatarItem) variableObject);
            variableSet = true;
        }

        return variableSet;
    }

}
