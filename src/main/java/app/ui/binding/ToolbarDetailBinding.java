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

/**
 * Holds references to the layout's child views, fixed once in the constructor, plus three variable
 * fields that are assigned later.
 */
public abstract class ToolbarDetailBinding extends ViewDataBinding {
   public final androidx.constraintlayout.widget.Group group;
   public final RecyclerView recyclerView;
   public final RecyclerView secondaryRecyclerView;
   public final ShapeableImageView avatarImage;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView ratingText;
   public final TextView yearText;
   public final TextView genreText;
   public final TextView castText;
   public final TextView directorText;
   public final TextView runtimeText;
   public final TextView summaryText;
   public final TextView releaseText;
   public final TextView languageText;
   public final TextView countryText;
   public final MaterialToolbar toolbar;
   public final TextView labelText;
   public final TextView footerText;
   public final TextView extraText;
   /**
    * These three fields are not final and stay null until assigned, so any code reading them must
    * allow for null.
    */
   public MainViewModel screenViewModel;
   public CheckInViewModel listAdapter;
   public CheckInActivity viewModel;

   /**
    * Every view argument is stored as given with no null check, so a missing view only shows up
    * when it is first used.
    */
   public ToolbarDetailBinding(Object component, View root, androidx.constraintlayout.widget.Group group, RecyclerView recyclerView, RecyclerView secondaryRecyclerView, ShapeableImageView avatarImage, TextView titleText, TextView subtitleText, TextView ratingText, TextView yearText, TextView genreText, TextView castText, TextView directorText, TextView runtimeText, TextView summaryText, TextView releaseText, TextView languageText, TextView countryText, MaterialToolbar toolbar, TextView labelText, TextView footerText, TextView extraText) {
      super(component, root, 10);
      this.group = group;
      this.recyclerView = recyclerView;
      this.secondaryRecyclerView = secondaryRecyclerView;
      this.avatarImage = avatarImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.ratingText = ratingText;
      this.yearText = yearText;
      this.genreText = genreText;
      this.castText = castText;
      this.directorText = directorText;
      this.runtimeText = runtimeText;
      this.summaryText = summaryText;
      this.releaseText = releaseText;
      this.languageText = languageText;
      this.countryText = countryText;
      this.toolbar = toolbar;
      this.labelText = labelText;
      this.footerText = footerText;
      this.extraText = extraText;
   }
}
