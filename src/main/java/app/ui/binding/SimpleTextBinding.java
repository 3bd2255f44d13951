/*
 * Binding for a layout with one TextView that binds no values: executeBindings only clears the
 * dirty flag. The constructor never calls invalidateAll, so hasPendingBindings stays false until
 * invalidateAll sets bit 0x1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class SimpleTextBinding extends SingleTextBinding {
  public long mDirtyFlags;

  public SimpleTextBinding(Object component, View root, TextView statusView) {
    super(component, root
        , statusView
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    // Reports every variable id as accepted while storing nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
