/*
 * Binds one movie card from a MovieInfo item: poster image, title, subtitle, score and name. The
 * title, subtitle and score views are shown only when they have content. setItem, or setVariable
 * with id 5, stores the item, sets the 0x1 bit and requests a rebind; executeBindings then reads
 * all the fields at once. No LiveData is observed, so edits to the same MovieInfo show only after
 * the item is set again or invalidateAll runs.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui3.ViewBindingsKt;

import com.b.R;

import adapters.TextBindingAdapter;

public final class MovieCardBinding extends ItemBaseBinding {
    /**
     * cardView is found by id into slot 6 but is only held in a local in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * 0x1 means a new item and 0x2 a full refresh; both feed the single 0x3 mask.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.cardView, 6);
    }

    public MovieCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private MovieCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Slots 1 to 5 go to the base class as its five item views; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, view, (ImageView) objArray[1], (TextView) objArray[3], (TextView) objArray[4], (TextView) objArray[5], (TextView) objArray[2]);
        CardView cardView = (CardView) objArray[6];
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) objArray[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.actionView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(MovieInfo movieInfo) {
        this.item = movieInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 5 is the id setVariable accepts, so listeners on that property learn the item changed.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String bString;
        String value;
        String str2;
        int i;
        String str3, valueAsString;
        long flags;
        float j;
        int bLen, sLen;
        boolean gtJ, gtValue, hasTitle;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MovieInfo movieInfo = this.item;
        if ((flags & 0x3L) != 0L) {
            // A null item yields null strings and score 0, so all three conditional views are
            // hidden and only the default drawable is left for the image.
            if (movieInfo != null) {
                bString = movieInfo.name;
                str2 = movieInfo.subtitle;
                j = movieInfo.score;
                str3 = movieInfo.imageUrl;
                value = movieInfo.getTitleText();
            } else {
                value = null; bString = null;
                str2 = null;
                j = 0.0f;
                str3 = null;
            }
            if (str2 == null)
                bLen = 0;
            else
                bLen = str2.length();
            // The score always becomes text, even 0.0; gtJ alone decides visibility. Example: 7.5f
            // gives "7.5" shown, 0.0f gives "0.0" hidden, and a negative score is hidden too.
            valueAsString = String.valueOf(j);
            gtJ = (j > 0.0f);
            if (value == null)
                sLen = 0;
            else
                sLen = value.length();
            // Visibility follows length, not null, so an empty subtitle or title hides its view
            // just as null does.
            gtValue = (bLen > 0);
            hasTitle = (sLen > 0);
            i = com.fenvatra.R.drawable.img_default_movie;
        } else {
            str2 = null; value = null;
            bString = null;
            valueAsString = null;
            i = 0;
            hasTitle = false;
            gtValue = false;
            gtJ = false;
            str3 = null;
        }
        if ((flags & 0x3L) != 0L) {
            // The default drawable is passed with imageUrl whenever the item is rebound.
            ViewBindingsKt.loadImageInView(this.iconView, str3, i);
            ViewBindingsKt.setVisibleAnimated(this.titleView, hasTitle);
            TextBindingAdapter.setText(this.titleView, value);

            ViewBindingsKt.setVisibleAnimated(this.subtitleView, gtValue);
            TextBindingAdapter.setText(this.subtitleView, str2);

            ViewBindingsKt.setVisibleAnimated(this.valueView, gtJ);
            TextBindingAdapter.setText(this.valueView, valueAsString);
            // actionView always gets the name, with no visibility rule.
            TextBindingAdapter.setText(this.actionView, bString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Any id other than 5 returns false.
        if (5 == variableId) {
            setItem((MovieInfo) object);
            return true;
        }
        return false;
    }
}
