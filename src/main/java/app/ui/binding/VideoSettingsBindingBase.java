/*
 * Abstract data-binding holder for a layout with a close button, two image views, a recycler view
 * and twelve text views. It also holds four variables that a subclass binds: a FamilyViewModel, a
 * MainViewModel, a VipFamilyFragment and a VipSchemeAdapter. Its super call reserves 10 observable
 * field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.VipSchemeAdapter;
import app.adapter.FamilyViewModel;
import app.viewmodel.MainViewModel;

import vip.VipFamilyFragment;

public abstract class VideoSettingsBindingBase extends ViewDataBinding {
   /**
    * The four variable fields are not final and stay null until they are assigned.
    */
   public FamilyViewModel dialogController;
   public final Button closeButton;
   public MainViewModel castViewModel;
   public VipFamilyFragment settingsPresenter;
   public VipSchemeAdapter sessionController;
   public final TextView textViewMemberTip;
   public final RecyclerView recyclerView;
   public final TextView textViewHeader;
   public final ImageView thumbnailTwoView;
   public final ImageView thumbnailView;
   public final TextView vipMemberSubtitle;
   public final TextView vipInviteFamily;
   public final TextView textViewTip;
   public final TextView vipCastFeature;
   public final TextView textViewTrackCount;
   public final TextView vipMemberId;
   public final TextView vipLimitedTime;
   public final TextView vipAutoRenewal;
   public final TextView textMessage;
   public final TextView textRemark;

   /**
    * Parameters are stored under other names: titleView goes to textMessage, subtitleView to
    * textRemark, statusView to textViewHeader and languageView to textViewMemberTip. tvFirst to
    * tvEighth fill textViewTip, textViewTrackCount, vipAutoRenewal, vipCastFeature,
    * vipInviteFamily, vipLimitedTime, vipMemberId and vipMemberSubtitle in that order.
    */
   public VideoSettingsBindingBase(Object bindingComponent, View root, Button closeButton, ImageView thumbnailView, ImageView thumbnailTwoView, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView statusView, TextView languageView, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth, TextView tvSeventh, TextView tvEighth) {
      super(bindingComponent, root, 10);
      this.closeButton = closeButton;
      this.thumbnailView = thumbnailView;
      this.thumbnailTwoView = thumbnailTwoView;
      this.recyclerView = recyclerView;
      this.textMessage = titleView;
      this.textRemark = subtitleView;
      this.textViewHeader = statusView;
      this.textViewMemberTip = languageView;
      this.textViewTip = tvFirst;
      this.textViewTrackCount = tvSecond;
      this.vipAutoRenewal = tvThird;
      this.vipCastFeature = tvFourth;
      this.vipInviteFamily = tvFifth;
      this.vipLimitedTime = tvSixth;
      this.vipMemberId = tvSeventh;
      this.vipMemberSubtitle = tvEighth;
   }
}
