/*
 * Binds a movie card. setMovie stores a MovieInfo and marks it dirty; executeBindings later copies
 * its cover URL, genre, title, actor, rating and subtitle into the views, and hides the genre,
 * title, actor and rating views when their values are empty or zero. The flags field is a dirty
 * mask shared by all methods and guarded by synchronizing on this. Bit 1 means the movie changed
 * and bit 2 means a full invalidation, and both are consumed together through mask 3.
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

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import com.b.R;

public final class MovieCardBinding2 extends MovieItemBinding {
    public static final SparseIntArray viewIdMap;
    public long flags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        // Only cardView is located through this id map, at slot 7 of the eight-slot bindings
        // array.
        ids.put(R.id.cardView, 7);
    }

    public MovieCardBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdMap));
    }

    // The views are mapped before the superclass constructor runs.
    private MovieCardBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order is root 0, poster 1, subtitle 2, genre 3, title 4, actors 5, rating 6; the
        // superclass takes them as poster, genre, title, actors, rating, subtitle.
        super(component, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2]);
        this.flags = -1L;
        CardView cardView = (CardView) bindings[7];
        this.poster.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.genre.setTag(null);
        this.title.setTag(null);
        this.actors.setTag(null);
        this.rating.setTag(null);
        this.subtitle.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setMovie(MovieInfo movieInfo) {
        this.movie = movieInfo;
        synchronized (this) {
            // Marks only the movie bit; the views are not touched until requestRebind leads to
            // executeBindings.
            this.flags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setMovie that arrives during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.flags;
            this.flags = 0L;
        }
        MovieInfo movieInfo = this.movie;
        // Either the movie bit or the full-invalidate bit makes every view below be rebound; no
        // per-property dirty tracking exists.
        long movieDirty = dirtyFlags & 3L;
        String titleValue = null;
        int placeholder;
        String genreValue;
        String subtitleValue;
        String ratingValue;
        String actorValue;
        String coverUrl;
        boolean titleVisible;
        boolean genreVisible;
        boolean ratingVisible;
        boolean actorVisible;
        if (movieDirty != 0L) {
            placeholder = com.fenvatra.R.drawable.img_default_movie;
            float score;
            String actor;
            if (movieInfo != null) {
                titleValue = movieInfo.title;
                score = movieInfo.score;
                coverUrl = movieInfo.coverUrl;
                genreValue = movieInfo.getGenre();
                actor = movieInfo.actor;
                subtitleValue = movieInfo.subtitle;
            } else {
                subtitleValue = null;
                coverUrl = null;
                genreValue = null;
                actor = null;
                score = 0.0f;
            }
            // Example: the title "Up" gives length 2 and a visible title; a null or empty title
            // hides the view.
            int titleLength = titleValue != null ? titleValue.length() : 0;
            // A score of 7.5 shows "7.5" and makes the rating visible. A score of 0.0, including
            // the null-movie case, still formats as "0.0" but hides the view.
            ratingValue = String.valueOf(score);
            ratingVisible = score > 0.0f;
            // String concatenation turns a null actor into "Actor: null", but actorVisible is then
            // false, so that text is set on a hidden view.
            actorValue = "Actor: " + actor;
            int genreLength = genreValue != null ? genreValue.length() : 0;
            int actorLength = actor != null ? actor.length() : 0;
            titleVisible = titleLength > 0;
            genreVisible = genreLength > 0;
            actorVisible = actorLength > 0;
        } else {
            subtitleValue = null;
            genreValue = null;
            ratingValue = null;
            actorValue = null;
            coverUrl = null;
            placeholder = 0;
            actorVisible = false;
            ratingVisible = false;
            titleVisible = false;
            genreVisible = false;
        }
        if (movieDirty != 0L) {
            ViewBindingsKt.loadImageInView(this.poster, coverUrl, placeholder);
            ViewBindingsKt.setVisibleAnimated(this.genre, genreVisible);
            TextBindingAdapter.setText(this.genre, genreValue);
            ViewBindingsKt.setVisibleAnimated(this.title, titleVisible);
            TextBindingAdapter.setText(this.title, titleValue);
            ViewBindingsKt.setVisibleAnimated(this.actors, actorVisible);
            TextBindingAdapter.setText(this.actors, actorValue);
            ViewBindingsKt.setVisibleAnimated(this.rating, ratingVisible);
            TextBindingAdapter.setText(this.rating, ratingValue);
            // subtitle gets no visibility toggle and keeps whatever visibility the layout gives
            // it.
            TextBindingAdapter.setText(this.subtitle, subtitleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            flags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other id is rejected, and a value that is not a MovieInfo makes the cast throw
        // ClassCastException.
        if (5 != variableId) {
            return false;
        }
        setMovie((MovieInfo) value);
        return true;
    }
}
