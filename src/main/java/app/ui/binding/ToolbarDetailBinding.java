/*
 * Holds the views and variables of a screen with a toolbar, a group, two lists, an avatar image
 * and fifteen text views, and registers ten observable fields with the parent. It only stores what
 * the constructor receives. The three variables are never assigned here, so they stay null until
 * subclasses or callers set them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CheckInViewModel;
import app.model.movie.CheckInActivity;
import app.viewmodel.MainViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ToolbarDetailBinding extends ViewDataBinding {
   public final androidx.constraintlayout.widget.Group group;
   public final RecyclerView recyclerView;
   public final RecyclerView secondaryRecyclerView;
   public final ShapeableImageView rlSubTitle;
   public final TextView textView74;
   public final TextView tvServerName;
   public final TextView textView73;
   public final TextView textView71;
   public final TextView textView77;
   public final TextView textView76;
   public final TextView textView78;
   public final TextView textView79;
   public final TextView textView70;
   public final TextView textView72;
   public final TextView textView62;
   public final TextView textView75;
   public final MaterialToolbar toolbar;
   public final TextView txtLabel;
   public final TextView txtFooter;
   public final TextView txtTips;
   /**
    * These variables are set after construction: the screen-level model, the check-in model and
    * the activity.
    */
   public MainViewModel mScreenViewModel;
   public CheckInViewModel mViewModel;
   public CheckInActivity mActivity;

   /**
    * Fields take the parameter in the same position, not the one with the same name: avatarImage
    * goes to rlSubTitle, titleText to textView74, subtitleText to tvServerName, and so on down to
    * extraText in txtTips.
    */
   public ToolbarDetailBinding(Object component, View root, androidx.constraintlayout.widget.Group group, RecyclerView recyclerView, RecyclerView secondaryRecyclerView, ShapeableImageView avatarImage, TextView titleText, TextView subtitleText, TextView ratingText, TextView yearText, TextView genreText, TextView castText, TextView directorText, TextView runtimeText, TextView summaryText, TextView releaseText, TextView languageText, TextView countryText, MaterialToolbar toolbar, TextView labelText, TextView footerText, TextView extraText) {
      super(component, root, 10);
      this.group = group;
      this.recyclerView = recyclerView;
      this.secondaryRecyclerView = secondaryRecyclerView;
      this.rlSubTitle = avatarImage;
      this.textView74 = titleText;
      this.tvServerName = subtitleText;
      this.textView73 = ratingText;
      this.textView71 = yearText;
      this.textView77 = genreText;
      this.textView76 = castText;
      this.textView78 = directorText;
      this.textView79 = runtimeText;
      this.textView70 = summaryText;
      this.textView72 = releaseText;
      this.textView62 = languageText;
      this.textView75 = countryText;
      this.toolbar = toolbar;
      this.txtLabel = labelText;
      this.txtFooter = footerText;
      this.txtTips = extraText;
   }
}
