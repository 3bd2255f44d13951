/*
 * Holds the views and three variables of a list screen: an app bar, a swipe-to-refresh area, three
 * lists, and a header of images and texts. The constructor stores each view under a field and then
 * again under a second, use-based name, so several fields share one view object. Nothing here
 * binds data. The variables start null and are set from outside, and the parent is told to track
 * six observable fields.
 */
package app.ui.binding;

import app.adapter.TrailerViewModel;
import app.filter.PreviewDetailActivity;
import app.model.ads.ShrinkTextView;
import app.viewmodel.MainViewModel;

import app.widget.BannerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ListScreenBinding2 extends ViewDataBinding {
   public final BannerHolder bannerHolder;
   public final AppBarLayout appBar;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout rootLayout;
   public final FlexboxLayout tagLayout;
   public final ImageView backImage;
   public final ImageView posterImage;
   public final ShapeableImageView avatarImage;
   public final ImageView shareImage;
   public final SwipeRefreshLayout refreshLayout;
   public final RecyclerView firstList;
   public final RecyclerView secondList;
   public final RecyclerView thirdList;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView ratingText;
   public final ShrinkTextView adState;
   public final TextView labelText;
   public final TextView footerText;
   public final TextView extraText;
   public final TextView moreText;
   /**
    * The names MovieDetailBinding uses for views also held above: the follow button, the top bar,
    * the blurred and the front cover, the back button, the titles over firstList, secondList and
    * thirdList, and the expandable description.
    */
   public final ConstraintLayout followLayout;
   public final ConstraintLayout topBar;
   public final ImageView coverBackground;
   public final ImageView backButton;
   public final ShapeableImageView coverImage;
   public final TextView firstTitle;
   public final TextView secondTitle;
   public final TextView thirdTitle;
   public final ShrinkTextView descText;
   /**
    * These variables stay null until set: the trailer-detail model, the preview activity and the
    * screen model.
    */
   public TrailerViewModel detailModel;
   public PreviewDetailActivity listModel;
   public MainViewModel screenModel;

   /**
    * Parameters arrive in the layout's declared order, and the assignments below decide which view
    * each field ends up holding, so read those rather than the parameter names.
    */
   public ListScreenBinding2(Object component, View root, BannerHolder bannerHolder, AppBarLayout appBar, ConstraintLayout contentLayout, ConstraintLayout rootLayout, FlexboxLayout tagLayout, ImageView backImage, ImageView posterImage, ShapeableImageView avatarImage, ImageView shareImage, SwipeRefreshLayout refreshLayout, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, TextView titleText, TextView subtitleText, TextView ratingText, ShrinkTextView adState, TextView labelText, TextView footerText, TextView extraText, TextView moreText) {
      // The 6 is the number of observable fields the parent tracks for this binding.
      super(component, root, 6);
      this.bannerHolder = bannerHolder;
      this.appBar = appBar;
      this.contentLayout = contentLayout;
      this.rootLayout = rootLayout;
      this.tagLayout = tagLayout;
      this.backImage = backImage;
      this.posterImage = posterImage;
      this.avatarImage = avatarImage;
      this.shareImage = shareImage;
      this.refreshLayout = refreshLayout;
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
      // The detail screen's binding names these slots by use: the title and rating views are the
      // header's moreText and footerText positions; the slots named titleText and ratingText hold
      // list titles (secondTitle and firstTitle below).
      this.titleText = moreText;
      this.subtitleText = subtitleText;
      this.ratingText = footerText;
      this.adState = adState;
      this.labelText = labelText;
      this.footerText = footerText;
      this.extraText = extraText;
      // After these lines, the titleText and moreText fields reference one view, and ratingText
      // and footerText reference another.
      this.moreText = moreText;
      // Each alias from here on is the same object as a field above, so text or visibility set
      // through either name changes the same view.
      this.followLayout = contentLayout;
      this.topBar = rootLayout;
      this.coverBackground = backImage;
      this.backButton = posterImage;
      this.coverImage = avatarImage;
      this.firstTitle = ratingText;
      this.secondTitle = titleText;
      this.thirdTitle = extraText;
      this.descText = adState;
   }
}
