/*
 * Abstract binding for a screen built from a FrameLayout, a button, twelve ConstraintLayout rows,
 * four ImageViews, a SwipeRefreshLayout, a RecyclerView, an ExtraView header and fifteen
 * TextViews. The constructor stores each view once in a final field. The getters below return the
 * same instances under a second set of names, so code using either name acts on one widget. The
 * binding reserves thirteen observed-field slots for subclass registrations.
 */
package app.ui.binding;

import app.feed.MineFragment;
import app.home.PlayRecordAdapter;
import app.adapter.UserProfileViewModel;
import app.model.ads.ExtraView;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout rootFrame;
  public final Button retryButton;
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout profileLayout;
  public final ConstraintLayout settingsLayout;
  public final ConstraintLayout searchLayout;
  public final ConstraintLayout filterLayout;
  public final ConstraintLayout bottomLayout;
  public final ConstraintLayout emptyLayout;
  public final ConstraintLayout errorLayout;
  public final ConstraintLayout loadingLayout;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout actionLayout;
  public final ConstraintLayout footerLayout;
  public final ImageView avatarImage;
  public final ImageView logoImage;
  public final ImageView bannerImage;
  public final ImageView iconImage;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final ExtraView header;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView emailView;
  public final TextView nameView;
  public final TextView phoneView;
  public final TextView dateView;
  public final TextView timeView;
  public final TextView priceView;
  public final TextView countView;
  public final TextView statusView;
  public final TextView labelView;
  public final TextView noteView;
  public final TextView hintView;
  public final TextView detailView;
  public final TextView extraView;

  /**
   * The four binding variables are plain public fields with no setter in this class. Writing them
   * neither marks anything dirty nor calls requestRebind.
   */
  public MineFragment sectionAdapter;

  public PlayRecordAdapter itemAdapter;

  public UserProfileViewModel viewState;

  public MainViewModel viewModel;

  public MainScreenBinding(Object component, View root, FrameLayout rootFrame, Button retryButton,
      ConstraintLayout headerLayout, ConstraintLayout profileLayout, ConstraintLayout settingsLayout,
      ConstraintLayout searchLayout, ConstraintLayout filterLayout, ConstraintLayout bottomLayout,
      ConstraintLayout emptyLayout, ConstraintLayout errorLayout, ConstraintLayout loadingLayout,
      ConstraintLayout contentLayout, ConstraintLayout actionLayout, ConstraintLayout footerLayout,
      ImageView avatarImage, ImageView logoImage, ImageView bannerImage, ImageView iconImage,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, ExtraView header,
      TextView titleView, TextView subtitleView, TextView emailView, TextView nameView,
      TextView phoneView, TextView dateView, TextView timeView, TextView priceView, TextView countView,
      TextView statusView, TextView labelView, TextView noteView, TextView hintView, TextView detailView,
      TextView extraView) {
    // 13 is the local field count ViewDataBinding allots for observed fields, with indexes 0 to
    // 12. It is independent of how many views are passed.
    super(component, root, 13);
    // Each field is assigned once here and is final afterwards. Swapping two constructor arguments
    // would also swap what the alias getters return, since the getters are paired with the fields
    // by position.
    this.rootFrame = rootFrame;
    this.retryButton = retryButton;
    this.headerLayout = headerLayout;
    this.profileLayout = profileLayout;
    this.settingsLayout = settingsLayout;
    this.searchLayout = searchLayout;
    this.filterLayout = filterLayout;
    this.bottomLayout = bottomLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.bannerImage = bannerImage;
    this.iconImage = iconImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.header = header;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.emailView = emailView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.priceView = priceView;
    this.countView = countView;
    this.statusView = statusView;
    this.labelView = labelView;
    this.noteView = noteView;
    this.hintView = hintView;
    this.detailView = detailView;
    this.extraView = extraView;
  }

  /*
   * The same views under the names the mine screen's binding (HomeFragmentBinding3) reads,
   * paired by constructor position: the VIP promotion row is rootFrame, the share button
   * retryButton, the check-in row headerLayout, and so on.
   */
  public FrameLayout getLayoutVipPromotion() {
    // Returns the object stored from the rootFrame argument itself, so it is available before any
    // binding pass has run.
    return rootFrame;
  }

  public Button getBtnAction() {
    return retryButton;
  }

  /**
   * The twelve ConstraintLayout getters run in constructor order, from headerLayout through
   * footerLayout. The pairing holds only while both lists keep the same order.
   */
  public ConstraintLayout getLayoutCheckIn() {
    return headerLayout;
  }

  public ConstraintLayout getLayoutCollection() {
    return profileLayout;
  }

  public ConstraintLayout getLayoutDownload() {
    return settingsLayout;
  }

  public ConstraintLayout getLayoutReminder() {
    return searchLayout;
  }

  public ConstraintLayout getLayoutLostContact() {
    return filterLayout;
  }

  public ConstraintLayout getLayoutDiscount() {
    return bottomLayout;
  }

  public ConstraintLayout getLayoutPlayRecord() {
    return emptyLayout;
  }

  public ConstraintLayout getLayoutCustomerService() {
    return errorLayout;
  }

  public ConstraintLayout getLayoutTelegram() {
    return loadingLayout;
  }

  public ConstraintLayout getLayoutShare() {
    return contentLayout;
  }

  public ConstraintLayout getLayoutHeader() {
    return actionLayout;
  }

  public ConstraintLayout getLayoutRenewal() {
    return footerLayout;
  }

  /**
   * The four ImageView getters follow the same order: avatarImage, logoImage, bannerImage, then
   * iconImage.
   */
  public ImageView getIvNotLogin() {
    return avatarImage;
  }

  public ImageView getIvIcon() {
    return logoImage;
  }

  public ImageView getIvSettings() {
    return bannerImage;
  }

  public ImageView getIvVipBadge() {
    return iconImage;
  }

  /**
   * A refresh listener or adapter set through getSwipeRefresh or getRvPlayRecord lands on the same
   * widget as one set on refreshLayout or recyclerView.
   */
  public SwipeRefreshLayout getSwipeRefresh() {
    return refreshLayout;
  }

  public RecyclerView getRvPlayRecord() {
    return recyclerView;
  }

  /**
   * The TextView getters cover titleView through detailView in declaration order. header and
   * extraView have no alias and are read through their fields.
   */
  public TextView getTvUnlockCast() {
    return titleView;
  }

  public TextView getTvHdResources() {
    return subtitleView;
  }

  public TextView getTvPlayRecord() {
    return emailView;
  }

  public TextView getTvMyDownload() {
    return nameView;
  }

  public TextView getTvCollection() {
    return phoneView;
  }

  public TextView getTvVipMembership() {
    return dateView;
  }

  public TextView getTvReminder() {
    return timeView;
  }

  public TextView getTvDiscount() {
    return priceView;
  }

  public TextView getTvMemberContent() {
    return countView;
  }

  public TextView getTvRenewal() {
    return statusView;
  }

  public TextView getTvAccount() {
    return labelView;
  }

  public TextView getTvExpireDate() {
    return noteView;
  }

  public TextView getTvLostContact() {
    return hintView;
  }

  public TextView getTvNotice() {
    return detailView;
  }
}
