/*
 * Concrete binding for a layout whose root holds one TextView. setText and setStatus store values
 * and set bits, and executeBindings writes the text and the selected state to that view. It
 * observes no LiveData, so onFieldChange always returns false and the local field count is 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

import app.ui3.ViewBindingsKt;

import adapters.TextBindingAdapter;

public final class StatusBinding extends StatusTextBinding {
  public long mDirtyFlags = -1L;

  public final TextView mboundView1;

  public StatusBinding(androidx.databinding.DataBindingComponent component, View root) {
    // Two slots: the root at index 0 and the TextView at index 1, with no id-only views.
    this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 2, null, null));
  }

  private StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, 0, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full bit and is contained in both masks 0x5 and 0x6, so the first pass applies
      // status and text.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 31 routes to setText and id 23 to setStatus. A value of the wrong type throws
    // ClassCastException at the cast.
    if (31 == variableId) {
      setText((String) variable);
    }
    else if (23 == variableId) {
      setStatus((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setText(String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public final void setStatus(Boolean status) {
    this.status = status;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxStatus = false;
    Boolean status = this.status;
    String text = this.text;

    if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null status to false, so setSelectedState receives false until a
            // true status is set.
            androidxDatabindingViewDataBindingSafeUnboxStatus = androidx.databinding.ViewDataBinding.safeUnbox(status);
    }

    // Worked example: setStatus(true) sets 0x1, which matches 0x5 but not 0x6. Only the selected
    // state is rewritten and the text is left as it was.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingsKt.setSelectedState(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStatus);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextBindingAdapter.setText(this.mboundView1, text);
    }
  }
  /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
