/*
 * Drives a status overlay from three variables: loading, a status message, and whether the status
 * shows. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings works out
 * from those bits which views to touch, derives the visibility of an error icon and a progress
 * bar, and sets the selected state and the message text.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class LoadingBinding extends DialogBindingBase {

  /**
   * Bits: 1 loading, 2 message, 4 showStatus, 8 full pass; bits 0x10 to 0x80 are only ever added
   * to the local copy inside executeBindings.
   */
  public long mDirtyFlags;
  public final ConstraintLayout mRoot;
  public final ImageView mErrorIcon;
  public final TextView mErrorMessage;

  public LoadingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ProgressBar)bindings[2]);
    this.mDirtyFlags = -1;
    this.mRoot = (ConstraintLayout)bindings[0];
    this.mRoot.setTag(null);
    this.mErrorMessage = (TextView)bindings[1];
    this.mErrorMessage.setTag(null);
    this.mErrorIcon = (ImageView)bindings[3];
    this.mErrorIcon.setTag(null);
    ((ProgressBar)this.progressBar).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // invalidate all
    this.invalidateAll();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean loading = (Boolean)this.mLoading;
    String message = (String)this.mStatusMessage;
    Boolean showStatus = (Boolean)this.mShowStatus;
    boolean iconVisible = false;
    boolean shown;
    // 13 is 1|4|8, so shown is recomputed only when loading, showStatus or a full pass is dirty;
    // safeUnbox turns a null Boolean into false.
    if((dirtyFlags & 13L) != 0) {
      shown = ViewDataBinding.safeUnbox(showStatus);
      // 0x20/0x80 mark the shown branch, 0x10/0x40 the hidden one.
      if((dirtyFlags & 13L) != 0) {
        if(shown) {
          dirtyFlags |= 0xA0L;
        }
        else {
          // 80 here is decimal, equal to 0x50.
          dirtyFlags |= 80L;
        }
      }
    }
    else {
      shown = false;
    }
    boolean isLoading;
    boolean progressVisible;
    // Only the shown branch adds 0xA0, so loading is read only while the status shows; otherwise
    // it counts as false.
    if((dirtyFlags & 0xA0L) != 0) {
      isLoading = ViewDataBinding.safeUnbox(loading);
      progressVisible = (dirtyFlags & 0x20L) != 0 ? !isLoading : false;
    }
    else {
      isLoading = false;
      progressVisible = false;
    }
    // Net result: a hidden status hides both views, shown and loading shows only the icon, and
    // shown and not loading shows only the progress bar. Example: showStatus true and loading
    // false give progressVisible true and iconVisible false.
    if((13L & dirtyFlags) != 0L) {
      if(!shown) {
        progressVisible = false;
      }
      if(shown) {
        iconVisible = isLoading;
      }
    }
    else {
      progressVisible = false;
    }
    // 12 is 4|8, so selected state follows showStatus or a full pass; below, 10 is 2|8, limiting
    // the text update to message changes or a full pass.
    if((12L & dirtyFlags) != 0L) {
      ViewBindingsKt.setSelectedState(this.mRoot, shown);
      ViewBindingsKt.setSelectedState(this.mErrorMessage, shown);
    }
    if((dirtyFlags & 10L) != 0L) {
      TextBindingAdapter.setText(this.mErrorMessage, message);
    }
    if((13L & dirtyFlags) != 0L) {
      ViewBindingsKt.setVisibleAnimated(this.mErrorIcon, iconVisible);
      ViewBindingsKt.setVisibleAnimated((ProgressBar)this.progressBar, progressVisible);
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
      this.mDirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change needs a rebind.
    return false;
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean setVariable(int variableId, Object variable) {
    // Ids 11, 31 and 34 set loading, message and showStatus; any other id returns false.
    if(11 == variableId) {
      this.mLoading = ((Boolean)variable);
      synchronized(this) {
        this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(11);
      this.requestRebind();
      return true;
    }
    else if(31 == variableId) {
      this.mStatusMessage = ((String)variable);
      synchronized(this) {
        this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(31);
      this.requestRebind();
      return true;
    }
    else {
      if(34 != variableId) {
        return false;
      }
      this.mShowStatus = ((Boolean)variable);
      synchronized(this) {
        this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(34);
      this.requestRebind();
      return true;
    }
  }
}
