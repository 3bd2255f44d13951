/*
 * Holds the view references for a large page layout: four ConstraintLayout panels, a row of icon
 * buttons, four RecyclerViews, a tab row, a refresh layout, a scroll view and many TextViews for
 * titles, status messages and film details. The single constructor copies its arguments into final
 * fields strictly by position, and several parameter names do not match the field they end up in.
 * The layoutManager, pageAdapter, pageListener and tabController variables are left null by the
 * constructor.
 */
package app.ui.binding;

import app.adapter.MovieDetailViewModel;
import app.filter.EpisodeView;
import app.filter.PlayerActivity;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.BannerHolder;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout bottomPanel;
    /**
     * Typed as DetailBinding2 and filled from the liniBanner argument; the constructor argument
     * named banner is a BannerHolder and goes to header instead.
     */
    public final DetailBinding2 banner;
    public final Group groupEmpty;
    public final BannerHolder header;
    public final ImageView iconBack;
    public final ImageView iconClose;
    public final ImageView iconFavorite;
    public final ImageView iconInfo;
    public final ImageView iconMore;
    public final ImageView iconPlay;
    public final ImageView iconSearch;
    public final ImageView iconShare;
    public final ImageView iconStar;
    public final ConstraintLayout mainPanel;
    public final TextView badgeText;
    public final TextView captionText;
    public final TextView countryText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView directorText;
    public final TextView durationText;
    public final TextView emptyText;
    /**
     * chip and tabsHeader hold binding objects of their own, taken from the liniChip and liniTabs
     * arguments.
     */
    public final RatingBinding chip;
    public final ConstraintLayout footerPanel;
    public final TextView genreText;
    public final TextView errorText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView languageText;
    public final TextView moreText;
    public final TextView ratingText;
    public final TextView scoreText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView synopsisText;
    public final TextView tagText;
    public final TextView titleText;
    public final RecyclerView recyclerGrid;
    public final RecyclerView recyclerList;
    public final RecyclerView recyclerPrimary;
    public final RecyclerView recyclerSecondary;
    public final TextView votesText;
    public final TextView yearText;
    public final TextView castText;
    public final CardLayoutBinding tabsHeader;
    public final EpisodeView fabMenu;
    public final NestedScrollView scrollView;
    public final TabLayout tabLayout;
    public final TextView authorText;
    public final SmartRefreshLayout refreshLayout;
    public final TextView footerText;
    public final ConstraintLayout topPanel;
    public final View divider;
    /**
     * These four are the only non-final fields; the constructor never assigns them, so each starts
     * null.
     */
    public RecyclerView.LayoutManager layoutManager;
    public MovieDetailViewModel pageAdapter;
    public MainViewModel pageListener;
    public PlayerActivity tabController;

    /**
     * Arguments are consumed strictly by position, so adding, removing or reordering a parameter
     * shifts every later assignment; callers have to pass the views in exactly this order.
     */
    public HomeFragmentBinding(Object component, View view, BannerHolder banner, ConstraintLayout topPanel, ConstraintLayout mainPanel,
                               ConstraintLayout bottomPanel, ConstraintLayout footerPanel, Group groupEmpty, ImageView iconBack,
                               ImageView iconShare, ImageView iconFavorite, ImageView iconPlay, ImageView iconClose, ImageView iconMore,
                               ImageView iconStar, ImageView iconInfo, ImageView iconSearch, DetailBinding2 liniBanner,
                               RatingBinding liniChip, CardLayoutBinding liniTabs, EpisodeView btnFab, NestedScrollView scrollView,
                               RecyclerView recyclerPrimary, RecyclerView recyclerSecondary, SmartRefreshLayout refreshLayout,
                               RecyclerView recyclerGrid, RecyclerView recyclerList, TabLayout tabLayout, TextView feedTitle,
                               TextView textError, TextView textMessage, TextView feedButton, TextView textCount, TextView textCredit,
                               TextView textStatus, TextView textTag, TextView textError2, TextView textLoading, TextView textRetry,
                               TextView directorText, TextView ratingsText, TextView nameText, TextView verifiedText, TextView profileText,
                               TextView emailText, TextView genreText, TextView phoneText, TextView locationText, TextView votesText,
                               TextView dateText, TextView dateRangeText, TextView timeText, TextView addressText, TextView descriptionText,
                               View view2) {
        // Reserves 29 local observable field slots in ViewDataBinding.
        super(component, view, 29);
        this.header = banner;
        this.topPanel = topPanel;
        this.mainPanel = mainPanel;
        this.bottomPanel = bottomPanel;
        this.footerPanel = footerPanel;
        this.groupEmpty = groupEmpty;
        this.iconBack = iconBack;
        this.iconShare = iconShare;
        this.iconFavorite = iconFavorite;
        this.iconPlay = iconPlay;
        this.iconClose = iconClose;
        this.iconMore = iconMore;
        this.iconStar = iconStar;
        this.iconInfo = iconInfo;
        this.iconSearch = iconSearch;
        this.banner = liniBanner;
        this.chip = liniChip;
        this.tabsHeader = liniTabs;
        this.fabMenu = btnFab;
        this.scrollView = scrollView;
        this.recyclerPrimary = recyclerPrimary;
        this.recyclerSecondary = recyclerSecondary;
        this.refreshLayout = refreshLayout;
        this.recyclerGrid = recyclerGrid;
        this.recyclerList = recyclerList;
        this.tabLayout = tabLayout;
        // From here on, each TextView argument lands in a field with a different name. For
        // example, textError becomes subtitleText and feedButton becomes countText, so go by the
        // assignment, not the parameter name.
        this.titleText = feedTitle;
        this.subtitleText = textError;
        this.summaryText = textMessage;
        this.countText = feedButton;
        this.labelText = textCount;
        this.captionText = textCredit;
        this.badgeText = textStatus;
        this.hintText = textTag;
        // The second error-named argument, textError2, is the one stored as errorText.
        this.errorText = textError2;
        this.emptyText = textLoading;
        this.moreText = textRetry;
        // The detail arguments are shifted: the parameter called directorText fills durationText,
        // while timeText fills the directorText field further down.
        this.durationText = directorText;
        this.authorText = ratingsText;
        this.dateText = nameText;
        this.tagText = verifiedText;
        this.scoreText = profileText;
        // In the same way, emailText fills genreText and the genreText parameter fills yearText,
        // so a view passed as genreText is read back as yearText.
        this.genreText = emailText;
        this.yearText = genreText;
        this.ratingText = phoneText;
        // votesText, countryText, languageText and dateText also take arguments named otherwise:
        // locationText, votesText, dateText and nameText respectively, with nameText assigned
        // above.
        this.votesText = locationText;
        this.countryText = votesText;
        this.languageText = dateText;
        this.castText = dateRangeText;
        this.directorText = timeText;
        this.synopsisText = addressText;
        this.footerText = descriptionText;
        // The trailing plain View argument is stored as divider, the only field typed as bare
        // View.
        this.divider = view2;
    }
}
