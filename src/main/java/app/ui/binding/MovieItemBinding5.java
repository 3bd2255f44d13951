/*
 * Card item binding with no variables: the caller passes the views in, the base class holds them,
 * and the dirty-flag methods only record whether a rebind was requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.R;

public final class MovieItemBinding5 extends CardItemBindingBase {

  /**
   * Maps the card, cover and name view ids to slots 1, 2 and 3.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.clMovie, 1);
    viewsWithIds.put(R.id.imgCover, 2);
    viewsWithIds.put(R.id.tvName, 3);
  }

  public long mDirtyFlags;

  /**
   * This constructor does not call invalidateAll, so mDirtyFlags starts at 0 and
   * hasPendingBindings reports false until invalidateAll runs.
   */
  public MovieItemBinding5(Object bindingComponent, View root, CardView movieCard, ImageView coverView, TextView nameView) {
    super(bindingComponent, root, movieCard, coverView, nameView);
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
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
      this.mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every id as handled, without storing the value.
    return true;
  }
}
