/*
 * Declares the views and variables of a paged list screen: the banner toolbar, the content layout,
 * a banner image, a SmartRefreshLayout and an empty-state text. It also declares the
 * SeeAllActivity and MainViewModel variables that a concrete binding reads to drive those views.
 */
package app.databinding;

import app.feedback.BannerAdView;
import app.feedback.SeeAllActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.viewmodel.MainViewModel;

public abstract class AbstractPagingBinding extends ViewDataBinding {
    public SeeAllActivity pageHandler;
    public MainViewModel viewModel;
    public final BannerAdView toolbar;
    public final ConstraintLayout contentLayout;
    public final ImageView bannerImage;
    public final SmartRefreshLayout smartRefresh;
    public final TextView emptyText;

    public AbstractPagingBinding(Object _bindingComponent, View _root, BannerAdView toolbar2, ConstraintLayout contentLayout2, ImageView bannerImage2, SmartRefreshLayout smartRefresh2, TextView emptyText2) {
        // The count 4 reserves four observable-field slots, numbered 0 to 3, for a subclass to
        // register observed data under.
        super(_bindingComponent, _root, 4);
        this.toolbar = toolbar2;
        this.contentLayout = contentLayout2;
        this.bannerImage = bannerImage2;
        this.smartRefresh = smartRefresh2;
        this.emptyText = emptyText2;
    }
}
