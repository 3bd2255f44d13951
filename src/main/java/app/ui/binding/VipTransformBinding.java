/*
 * Binds the layout of a TransformVipDialog: four strings from the main view model's strings live
 * data go to two buttons and two text views, and the buttons call back into the host. Variables
 * and the observed strings set bits in mDirtyFlags. executeBindings copies and clears them,
 * refreshes texts on string or view model changes, and attaches listeners only in the full pass.
 * The host is read at click time, so setting it alone updates no view.
 */
package app.ui.binding;

import app.family.TransformVipDialog;
import app.family.ConfirmClickCoroutine;
import app.family.LoadingRequestAction;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;
import app.model.AccountStrings;
import app.coroutine.CoroutineLauncher;
import adapters.TextBindingAdapter;
import callback.ClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.app.R;

public final class VipTransformBinding extends DialogBinding implements ClickHandler.ClickListener {

  /**
   * Only imgIcon is mapped, to slot 5 of the six-slot array that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.imgIcon, 5);
  }
  // listeners
  public final ClickHandler mCancelListener;
  public final ClickHandler mConfirmListener;

  /**
   * Bits: 1 strings changed, 2 host set, 4 view model set, 8 full pass.
   */
  public long mDirtyFlags;

  public VipTransformBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VipTransformBinding.sViewsWithIds));
  }

  private VipTransformBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button)bindings[3], (Button)bindings[4], (TextView)bindings[2],
        (TextView)bindings[1]);
    this.mDirtyFlags = -1;
    ImageView iconView = (ImageView)bindings[5];
    this.btnPositive.setTag(null);
    this.btnNegative.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.tvTitle.setTag(null);
    this.tvMessage.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.mConfirmListener = new ClickHandler(this, 2);
    this.mCancelListener = new ClickHandler(this, 1);
    // invalidate all
    this.invalidateAll();
  }

  @Override  // app.listener.ClickHandler$ClickListener
  public final void onClick(int listenerId) {
    switch(listenerId) {
      case 1: {
        // Id 1 dismisses the host, allowing state loss so that this works after its state is
        // saved.
        DialogFragment dialog = (TransformVipDialog)this.mAdapter;
        if(dialog != null) {
          dialog.dismissAllowingStateLoss();
        }
        return;
      }
      case 2: {
        TransformVipDialog transformVipDialog = (TransformVipDialog)this.mAdapter;
        if(transformVipDialog != null) {
          // Id 2 passes the host, a new ConfirmClickCoroutine and a LoadingRequestAction for the
          // same host to CoroutineLauncher.launch; without a host, nothing happens.
          CoroutineLauncher.launch(transformVipDialog, new ConfirmClickCoroutine(1, null), null, new LoadingRequestAction(transformVipDialog), 2);
        }
      }
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    MainViewModel mainViewModel = this.mViewModel;
    String cancelText = null;
    String confirmText = null;
    String contentText = null;
    String titleText = null;
    // 0xD is 1|4|8; bit 2 is left out because no text depends on the host.
    if((0xDL & dirtyFlags) != 0L) {
      NonNullLiveData<AccountStrings> stringsLiveData = mainViewModel == null ? null : mainViewModel.countriesState;
      // Slot 0 tracks the strings live data of the current view model; with a null view model the
      // registration is dropped and all four texts stay null.
      this.updateLiveDataRegistration(0, stringsLiveData);
      AccountStrings strings = stringsLiveData == null ? null : stringsLiveData.getValue();
      if(strings != null) {
        titleText = strings.getHome_transform_vip_title();
        confirmText = strings.getHome_transform_vip_confirm();
        cancelText = strings.getC_cancel();
        contentText = strings.getHome_transform_vip_content();
      }
    }
    // As written, btnPositive gets the cancel string, btnNegative the confirm string, tvTitle the
    // content and tvMessage the title.
    if((0xDL & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(this.btnPositive, cancelText);
      TextBindingAdapter.setText(this.btnNegative, confirmText);
      TextBindingAdapter.setText(this.tvTitle, contentText);
      TextBindingAdapter.setText(this.tvMessage, titleText);
    }
    // btnPositive triggers listener 1 (dismiss) and btnNegative listener 2 (launch).
    if((dirtyFlags & 8L) != 0L) {
      ViewBindingsKt.setClickListenerWithDelay(this.btnPositive, 0, this.mCancelListener);
      ViewBindingsKt.setClickListenerWithDelay(this.btnNegative, 0, this.mConfirmListener);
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
      // Overwrites the flags with 8, which both masks include, so one pass sets the texts and the
      // listeners.
      this.mDirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if(localFieldId != 0) {
      return false;
    }
    NonNullLiveData liveData = (NonNullLiveData)object;
    if(fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean setVariable(int variableId, Object variable) {
    // 17 sets the host and 16 the view model; any other id returns false. Example: setVariable(16,
    // vm) adds bit 4, and 4 & 0xD is non-zero, so the strings are re-read.
    if(17 == variableId) {
      this.mAdapter = (TransformVipDialog)variable;
      synchronized(this) {
        this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(17);
      this.requestRebind();
      return true;
    }
    else {
      if(16 != variableId) {
        return false;
      }
      this.mViewModel = (MainViewModel)variable;
      synchronized(this) {
        this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(16);
      this.requestRebind();
      return true;
    }
  }
}
