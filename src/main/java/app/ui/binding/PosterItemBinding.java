/*
 * Binds a movie entry to a poster row: a poster image, a score view, and name and info texts.
 * setItem stores the item and marks bit 0, while invalidateAll, called at the end of construction,
 * marks bit 1. executeBindings reacts to either bit by reading the item once and then applying all
 * five view updates together. Only variable id 5 is accepted.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvatra.R;

import adapters.TextBindingAdapter;

import app.ui3.ViewBindingsKt;

public final class PosterItemBinding extends AvatarBinding {
   public long dirtyFlags = -1L;
   /**
    * Holds the score view; the parent's constructor does not take it, so this class keeps it.
    */
   public final TextView yearText;

   public PosterItemBinding(DataBindingComponent component, View root) {
      // With no id map, all five slots come from the layout's binding tags, slot 0 being the root.
      this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
   }

   private PosterItemBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, (ShapeableImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
      avatarImage.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      yearText = (TextView) bindings[2];
      yearText.setTag(null);
      nameView.setTag(null);
      infoView.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void setItem(MovieInfo userItem) {
      this.userItem = userItem;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      notifyPropertyChanged(5);
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      MovieInfo item = userItem;
      // Mask 3 covers bit 0 from setItem and bit 1 from invalidateAll, so either one refreshes
      // every view.
      long itemChanged = flags & 3L;
      int placeholder = 0;
      boolean hasScore = false;
      String info = null;
      String name = null;
      String posterUrl = null;
      String scoreText = null;
      if (itemChanged != 0L) {
         // The default poster drawable is passed on every refresh, including when the item is
         // null.
         placeholder = R.drawable.img_default_movie;
         float score = 0.0F;
         if (item != null) {
            info = item.info;
            name = item.name;
            // With a null item the score stays 0.0 and every string stays null.
            score = item.score;
            posterUrl = item.posterUrl;
         }
         // Example: a score of 7.5 gives "7.5" and a visible score view, while a null item gives
         // "0.0" with the view hidden.
         scoreText = String.valueOf(score);
         // the score is only shown when it is positive
         hasScore = score > 0.0F;
      }
      // Values are computed first and applied here in one block, so views change only on a pass
      // where one of the item's bits was set.
      if (itemChanged != 0L) {
         ViewBindingsKt.loadImageInView(avatarImage, posterUrl, placeholder);
         ViewBindingsKt.setVisibleAnimated(yearText, hasScore);
         TextBindingAdapter.setText(yearText, scoreText);
         TextBindingAdapter.setText(nameView, name);
         TextBindingAdapter.setText(infoView, info);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object field, int propertyId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Any id other than 5 leaves the binding unchanged and returns false.
      if (5 == variableId) {
         setItem((MovieInfo) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
