/*
 * Holds the views of a pull-to-refresh list layout for subclasses, with the adapter and view model
 * null until assigned; the base class is told of two observed local fields.
 */
package app.ui.binding;

import app.filter.PreviewActorActivity;
import app.model.ads.ShrinkTextView;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentListBinding extends androidx.databinding.ViewDataBinding {
   public PreviewActorActivity mAdapter;
   public MainViewModel mViewModel;
   public final ImageView iconImage;
   public final ShapeableImageView avatarImage;
   public final SwipeRefreshLayout swipeRefresh;
   public final RecyclerView recyclerView;
   public final TextView titleText;
   public final ShrinkTextView descriptionText;
   public final TextView subtitleText;
   public final TextView footerText;
   /** The same views under the layout's own ids, as MovieListBinding reads them. */
   public final ImageView ivEmpty;
   public final ShapeableImageView ivAvatar;
   public final RecyclerView viewRoot;
   public final ShrinkTextView mLoader;
   public final TextView tvTitle;
   public final TextView tvSubtitle;

   public FragmentListBinding(Object bindingComponent, View view, ImageView iconImage, ShapeableImageView avatarImage, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TextView titleText, ShrinkTextView descriptionText, TextView subtitleText, TextView footerText) {
      super(bindingComponent, view, 2);
      this.iconImage = iconImage;
      this.avatarImage = avatarImage;
      this.swipeRefresh = swipeRefresh;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
      // Each alias below is the very object just stored under the first name, not a second view,
      // so a change made through one name shows through the other.
      this.ivEmpty = iconImage;
      this.ivAvatar = avatarImage;
      this.viewRoot = recyclerView;
      this.mLoader = descriptionText;
      // tvTitle aliases footerText rather than titleText, while tvSubtitle aliases subtitleText.
      this.tvTitle = footerText;
      this.tvSubtitle = subtitleText;
   }
}
