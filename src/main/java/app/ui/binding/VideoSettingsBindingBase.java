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

/**
 * Holds view references fixed at construction. It also holds four variable slots
 * (dialogController, castViewModel, settingsPresenter, sessionController) that stay null until
 * assigned.
 */
public abstract class VideoSettingsBindingBase extends ViewDataBinding {
   public FamilyViewModel dialogController;
   public final Button closeButton;
   public MainViewModel castViewModel;
   public VipFamilyFragment settingsPresenter;
   public VipSchemeAdapter sessionController;
   public final TextView languageView;
   public final RecyclerView recyclerView;
   public final TextView statusView;
   public final ImageView thumbnailTwoView;
   public final ImageView thumbnailView;
   public final TextView tvEighth;
   public final TextView tvFifth;
   public final TextView tvFirst;
   public final TextView tvFourth;
   public final TextView tvSecond;
   public final TextView tvSeventh;
   public final TextView tvSixth;
   public final TextView tvThird;
   public final TextView titleView;
   public final TextView subtitleView;

   /**
    * Views are stored exactly as passed. Parameter order differs from field order, and nothing is
    * checked for null.
    */
   public VideoSettingsBindingBase(Object bindingComponent, View root, Button closeButton, ImageView thumbnailView, ImageView thumbnailTwoView, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView statusView, TextView languageView, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth, TextView tvSeventh, TextView tvEighth) {
      super(bindingComponent, root, 10);
      this.closeButton = closeButton;
      this.thumbnailView = thumbnailView;
      this.thumbnailTwoView = thumbnailTwoView;
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.statusView = statusView;
      this.languageView = languageView;
      this.tvFirst = tvFirst;
      this.tvSecond = tvSecond;
      this.tvThird = tvThird;
      this.tvFourth = tvFourth;
      this.tvFifth = tvFifth;
      this.tvSixth = tvSixth;
      this.tvSeventh = tvSeventh;
      this.tvEighth = tvEighth;
   }
}
