/*
 * Binds a DeviceInfo's name and status to two text views inherited from TextPairBinding2. Setting
 * the device marks a dirty bit and requests a rebind. executeBindings later takes and clears all
 * dirty bits under the lock, and writes both texts only if the device bit or the full-invalidate
 * bit was set.
 */
package app.ui.binding;

import app.model.DeviceInfo;
import adapters.TextBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemSummaryBinding extends TextPairBinding2 {
  /**
   * Bit 0x1 means deviceInfo changed and 0x2 means everything must be rebound; the constructor's
   * invalidateAll replaces the initial -1 with 0x2.
   */
  public long dirtyFlags = -1L;

  public ItemSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.nameText.setTag(null);
    this.statusText.setTag(null);
    // Tagging the root view with this binding lets the library find the binding again from that
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setDeviceInfo(DeviceInfo DeviceInfo) {
    this.deviceInfo = DeviceInfo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 10 is accepted; any other id returns false, telling the caller the value
    // was not bound here.
    if (10 == variableId) {
      setDeviceInfo((DeviceInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    DeviceInfo deviceInfo = this.deviceInfo;
    long deviceInfoFlags = dirtyFlags & 0x3L;
    java.lang.String deviceInfoName;
    java.lang.String deviceInfoStatus;

    // A null device is not skipped: with either bit set, both texts are cleared. For example,
    // after setDeviceInfo(null) the flags are 0x1, the mask 0x3 is nonzero, and both views receive
    // null.
    if (deviceInfoFlags != 0L && deviceInfo != null) {
        // read deviceInfo.status
        deviceInfoStatus = deviceInfo.status;
        // read deviceInfo.name
        deviceInfoName = deviceInfo.name;
    } else {
        deviceInfoStatus = null;
        deviceInfoName = null;
    }
    if (deviceInfoFlags != 0L) {
        TextBindingAdapter.setText(this.nameText, deviceInfoName);
        TextBindingAdapter.setText(this.statusText, deviceInfoStatus);
    }
  }
}
