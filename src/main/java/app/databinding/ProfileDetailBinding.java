/*
 * Abstract data-binding base for a detail screen layout. It holds fourteen views found by a
 * generated subclass, among them a collapsing toolbar, a swipe-refresh layout with a list and five
 * text views, plus four public variable fields that the subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter2.ActorAdapter;
import app.ui.adapter2.TrailerDetailAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.feedback.BannerAdView;
import app.feedback.VideoDetailActivity;

import app.viewmodel.MainViewModel;

public abstract class ProfileDetailBinding extends androidx.databinding.ViewDataBinding {

    public final CollapsingToolbarLayout toolbarLayout;
    public final BannerAdView header;
    public final AppBarLayout appBarLayout;
    public final FlexboxLayout tagsLayout;
    public final ImageView coverImage;
    public final LinearLayout infoLayout;
    public final RatingBar ratingBar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView relatedLabel;
    public final TextView descriptionView;

    /**
     * Each variable field holds its declared type: the view model slot holds a
     * VideoDetailActivity, the click handler an ActorAdapter, the refresh handler a
     * TrailerDetailAdapter and the rating-change handler a MainViewModel.
     */
    public VideoDetailActivity mViewModel;
    public ActorAdapter mClickHandler;
    public TrailerDetailAdapter mRefreshHandler;
    public MainViewModel mRatingChangeHandler;

    public ProfileDetailBinding(Object obj, View view, CollapsingToolbarLayout toolbarLayout, BannerAdView header, AppBarLayout appBarLayout,
            FlexboxLayout tagsLayout, ImageView coverImage, LinearLayout infoLayout, RatingBar ratingBar,
            SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView titleView, TextView subtitleView,
            TextView priceView, TextView ratingText, TextView descriptionView) {
        // The 5 is passed to ViewDataBinding's constructor as the number of observable local
        // fields the generated subclass may watch.
        super(obj, view, 5);
        this.toolbarLayout = toolbarLayout;
        this.header = header;
        this.appBarLayout = appBarLayout;
        this.tagsLayout = tagsLayout;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.ratingBar = ratingBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        // The constructor argument named ratingText is the one stored in relatedLabel.
        this.relatedLabel = ratingText;
        this.descriptionView = descriptionView;
    }
}
