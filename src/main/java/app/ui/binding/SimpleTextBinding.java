package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Has no variables and no observed fields; g() only clears the dirty bits.
 */
public final class SimpleTextBinding extends SingleTextBinding {
  /**
   * Starts at 0, and the constructor never calls m(), so j() reports nothing pending until m()
   * runs.
   */
  public long mDirtyFlags;

  public SimpleTextBinding(Object component, View root, TextView statusView) {
    super(component, root
        , statusView
        );
  }

  @Override
  public final void m() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    u();
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for every id and stores nothing.
   */
  @Override
  public final boolean z(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean s(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void g() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
