/*
 * Gives typed access to a fourteen-view screen and to four assignable variables: a presenter, a
 * scheme adapter, a family model and the main model. The constructor takes the views by position
 * and stores most of them under field names that differ from their parameter names. The assignment
 * block, not the parameter names, decides which view each field reaches.
 */
package app.ui.binding;

import vip.VipIndividualFragment;

import app.adapter.FamilyViewModel;
import app.home.VipSchemeAdapter;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {

  // variables
  public VipIndividualFragment presenter;

  public VipSchemeAdapter schemeAdapter;

  public FamilyViewModel familyViewModel;

  public MainViewModel viewModel;

  public final Button buyButton;

  public final ImageView avatarImage;

  public final ImageView vipBadgeImage;

  public final RecyclerView recyclerView;

  public final TextView removeAllAdsText;

  public final TextView unlockAllMoviesText;

  public final TextView getVipText;

  public final TextView tipsAutoRenewalText;

  public final TextView unlimitedDownloadsText;

  public final TextView hdResourcesText;

  public final TextView unlockCastText;

  public final TextView accountText;

  public final TextView expireDateText;

  public final TextView memberPrivilegeText;

  public DetailBinding(Object _bindingComponent, View _root
      , Button button, ImageView imageView10, ImageView icon, RecyclerView recyclerView
      , TextView day10Title, TextView day10Subtitle, TextView status, TextView payTime
      , TextView title3, TextView img3, TextView name10, TextView indicator1
      , TextView invitationTitle, TextView storagePath
      ) {
    // Eight observable field slots are reserved in the base binding for this layout's change
    // tracking.
    super(_bindingComponent, _root, 8);
    this.buyButton = button;
    this.avatarImage = imageView10;
    this.vipBadgeImage = icon;
    this.recyclerView = recyclerView;
    // Text views are matched by position: the fifth argument becomes removeAllAdsText, the sixth
    // becomes unlockAllMoviesText, and so on through the fourteenth. A caller must pass the views
    // in exactly this order.
    this.removeAllAdsText = day10Title;
    this.unlockAllMoviesText = day10Subtitle;
    this.getVipText = status;
    this.tipsAutoRenewalText = payTime;
    this.unlimitedDownloadsText = title3;
    this.hdResourcesText = img3;
    this.unlockCastText = name10;
    this.accountText = indicator1;
    this.expireDateText = invitationTitle;
    this.memberPrivilegeText = storagePath;
  }

}
