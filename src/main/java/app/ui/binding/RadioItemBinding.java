/*
 * Binds a movie row. setMovie and setTitle store their value, set dirty bit 0x2 or 0x1 and request
 * a rebind. executeBindings then copies the movie's poster, name and subtitle, and the title, into
 * the views. Bit 0x4 is set by invalidateAll and lies in both masks, so a full invalidation
 * refreshes every view.
 */
package app.ui.binding;

import app.model.MovieInfo;
import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.b.R;

public final class RadioItemBinding extends MovieItemBinding3 {

    /**
     * imgRadio and cardView are found by id into slots 5 and 6; mapBindings fills the other slots
     * of the seven from the layout itself.
     */
    public static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgRadio, 5);
        sViewsWithIds.put(R.id.cardView, 6);
    }
    // variables
    public long dirtyFlags = -1;

    public RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private RadioItemBinding(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        // Slot order: poster is slot 1, radioImage 5, nameText 4, subtitleText 2 and infoText 3;
        // the CardView in slot 6 is only cast locally.
        super(root, rootView, (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        final CardView cardView = (CardView) bindings[6];
        this.poster.setTag(null);
        final ConstraintLayout cl = (ConstraintLayout) bindings[0];
        cl.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setMovie(MovieInfo Movie) {
        this.mMovie = Movie;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Ids 5 and 45 are the same ones setVariable dispatches on.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.mTitle;
        MovieInfo movie = this.mMovie;
        int posterPlaceholder = 0;
        String moviePoster = null;
        String movieSubtitle = null;
        String movieName = null;

        // 0x6 means a movie change or a full invalidation; a title change alone (0x1) skips the
        // poster and both texts.
        if ((dirtyFlags & 0x6L) != 0) {

                // The placeholder is set whenever this block runs, so a null movie passes a null
                // url together with the default drawable.
                posterPlaceholder = com.fenvatra.R.drawable.img_default_movie;

                if (movie != null) {
                    // read movie.subtitle
                    movieSubtitle = movie.subtitle;
                    // read movie.posterUrl
                    moviePoster = movie.posterUrl;
                    // read movie.name
                    movieName = movie.name;
                }
        }
            if((dirtyFlags & 0x6L)!= 0) {

                ViewBindingsKt.loadImageInView(this.poster, moviePoster, posterPlaceholder);
                TextBindingAdapter.setText(this.nameText, movieName);
                TextBindingAdapter.setText(this.subtitleText, movieSubtitle);
            }
        // 0x5 means a title change or a full invalidation; for example, setTitle alone leaves only
        // 0x1 set, so infoText is the only view rebound.
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindingAdapter.setText(this.infoText, title);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no field change can arrive here.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any id other than 45 or 5 returns false; a value of the wrong type makes the cast
            // throw ClassCastException.
            if (45 == variableId) {
                setTitle((String) variable);
            }
            else if (5 == variableId) {
                setMovie((MovieInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

}
