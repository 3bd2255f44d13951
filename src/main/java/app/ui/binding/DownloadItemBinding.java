/*
 * Concrete binding for a download item layout that finds its views once at construction and passes
 * them to AbstractDownloadBinding. It declares no variables and observes no fields, so its bind
 * pass has nothing to evaluate and only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DownloadItemBinding extends AbstractDownloadBinding {

  /**
   * Maps view ids to slots in the array that mapBindings fills; views listed here are found by id,
   * and slot 0 holds the root layout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.imgCover, 1);
    VIEW_IDS.put(R.id.imgIcon, 2);
    VIEW_IDS.put(R.id.tvTitle, 3);
    VIEW_IDS.put(R.id.tvDes, 4);
    VIEW_IDS.put(R.id.tvDownload, 5);
  }

  /**
   * Starts at -1, meaning everything is pending, until the constructor's invalidateAll narrows it
   * to 0x1.
   */
  public long mDirtyFlags = -1L;

  public DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
      ((ImageView) bindings[1]),
      ((ShapeableImageView) bindings[2]),
      ((TextView) bindings[4]),
      ((TextView) bindings[5]),
      ((TextView) bindings[3]));
    ((ConstraintLayout) bindings[0]).setTag(null);

    // Tagging the root with this binding lets data binding find this instance again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports success for any variable id while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
