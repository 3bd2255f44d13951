/*
 * Abstract base for a detail panel: a poster, a cover image, a refresh layout, a list, a scrolling
 * container and several text views. It also holds the MovieDetailViewModel and MainViewModel that
 * a concrete binding reads in executeBindings. The subclass assigns these variables through the
 * two abstract setters, which also schedule the rebind.
 */
package app.ui.binding;

import app.adapter.MovieDetailViewModel;
import app.viewmodel.MainViewModel;
import app.model.ads.ExtraView;
import app.model.ads.ShrinkTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class DetailBinding2 extends ViewDataBinding {

    public final ImageView posterImage;
    public final ShapeableImageView coverImage;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ExtraView extraView;
    public final TextView titleView;
    public final ShrinkTextView expandableView;
    public final TextView descriptionView;
    public final TextView subtitleView;
    public final TextView ratingView;

    /**
     * Both variables are written only through the subclass setters, which also set dirty bits;
     * assigning them directly would leave the views stale until some other change triggers a
     * rebind.
     */
    public MovieDetailViewModel movieState;
    public MainViewModel viewModel;

    public DetailBinding2(
            Object bindingComponent,
            View root,
            ImageView posterImage,
            ShapeableImageView coverImage,
            SwipeRefreshLayout refreshLayout,
            RecyclerView recyclerView,
            ExtraView extraView,
            TextView titleView,
            ShrinkTextView expandableView,
            TextView descriptionView,
            TextView subtitleView,
            TextView ratingView
    ) {
        // The 2 tells the base class how many LiveData slots (local ids 0 and 1) the subclass may
        // register through updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        this.posterImage = posterImage;
        this.coverImage = coverImage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.extraView = extraView;
        this.titleView = titleView;
        this.expandableView = expandableView;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
        this.ratingView = ratingView;
    }

    /** The panel as a whole (the included layout's root), faded in and out by the play screen. */
    public View getD() {
        return getRoot();
    }

    /** The introduction text that shrinks and expands (slot tvExpandableDes). */
    public ShrinkTextView getExpandLayout() {
        return expandableView;
    }

    /** The panel's scroll view (layout id scrollView). */
    public ExtraView getScrollView() {
        return extraView;
    }

    public abstract void setViewModel(MainViewModel viewModel);
    public abstract void setMovieState(MovieDetailViewModel movieState);
}
