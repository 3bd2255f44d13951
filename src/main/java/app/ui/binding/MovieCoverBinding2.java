/*
 * Shows an avatar item's image and name in a shapeable image view and a text view. The only
 * variable, item, is set through setItem (or setVariable with id 5), which marks bit 1 and
 * requests a rebind. invalidateAll marks bit 2, and executeBindings rebinds both views whenever
 * either bit is set.
 */
package app.ui.binding;

import app.model.AvatarItem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui3.ViewBindingsKt;
import adapters.TextBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvatra.R;

public final class MovieCoverBinding2 extends AvatarBindingBase {

  public long mDirtyFlags;

  public MovieCoverBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private MovieCoverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ShapeableImageView)bindings[1], (TextView)bindings[2]);
    this.mDirtyFlags = -1;
    this.avatarView.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.nameView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AvatarItem avatarItem = this.item;
    String imageUrl = null;
    String name = null;
    // The default movie drawable is resolved only when a rebind is due, and is passed with the URL
    // to loadImageInView.
    int placeholderRes = (dirtyFlags & 3L) == 0 ? 0 : R.drawable.img_default_movie;
    if((dirtyFlags & 3L) != 0) {
      // A null item still rebinds, passing a null URL and a null name.
      if(avatarItem != null) {
        imageUrl = avatarItem.imageUrl;
        name = avatarItem.name;
      }
      ViewBindingsKt.loadImageInView(this.avatarView, imageUrl, placeholderRes);
      TextBindingAdapter.setText(this.nameView, name);
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags == 0L ? false : true;
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only bit 2, which the mask of 3 covers, so a full pass reloads both image and name.
      this.mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override  // app.ui.binding.AvatarBindingBase
  public final void setItem(AvatarItem avatarItem) {
    this.item = avatarItem;
    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }
    // 5 is the same id setVariable accepts, so both entry points end up here.
    this.notifyPropertyChanged(5);
    this.requestRebind();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean setVariable(int variableId, Object variable) {
    if(5 == variableId) {
      this.setItem(((AvatarItem)variable));
      return true;
    }
    return false;
  }
}
