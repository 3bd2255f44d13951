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

/**
 * Abstract base holding fourteen views; the four variable fields are public and stay null until
 * assigned.
 */
public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {

  // variables
  public VipIndividualFragment presenter;

  public VipSchemeAdapter dialogViewModel;

  public FamilyViewModel filterViewModel;

  public MainViewModel viewModel;

  public final Button button;

  public final ImageView imageView10;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView day10Title;

  public final TextView day10Subtitle;

  public final TextView status;

  public final TextView payTime;

  public final TextView title3;

  public final TextView img3;

  public final TextView name10;

  public final TextView indicator1;

  public final TextView invitationTitle;

  public final TextView storagePath;

  /**
   * Callers must pass views in exactly this order. Ten parameters share the TextView type, and
   * swapping two of them still compiles but binds the wrong view.
   */
  public DetailBinding(Object _bindingComponent, View _root
      , Button button, ImageView imageView10, ImageView icon, RecyclerView recyclerView
      , TextView day10Title, TextView day10Subtitle, TextView status, TextView payTime
      , TextView title3, TextView img3, TextView name10, TextView indicator1
      , TextView invitationTitle, TextView storagePath
      ) {
    super(_bindingComponent, _root, 8);
    this.button = button;
    this.imageView10 = imageView10;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.day10Title = day10Title;
    this.day10Subtitle = day10Subtitle;
    this.status = status;
    this.payTime = payTime;
    this.title3 = title3;
    this.img3 = img3;
    this.name10 = name10;
    this.indicator1 = indicator1;
    this.invitationTitle = invitationTitle;
    this.storagePath = storagePath;
  }

}
