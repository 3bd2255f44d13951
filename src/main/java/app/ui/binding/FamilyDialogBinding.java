/*
 * Binds the layout of a FamilyQuitDialog: it copies three strings from the main view model's
 * strings live data into two text views and a button, and routes two clicks back to the hosting
 * dialog. Setting a variable, or a change in the observed strings, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears those bits and refreshes only what
 * they cover. Clicks read fragmentHost when they happen, not at bind time.
 */
package app.ui.binding;

import app.family.FamilyQuitDialog;
import app.viewmodel.MainViewModel;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.model.AccountStrings;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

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

public final class FamilyDialogBinding extends ShareTipsBindingBase implements ClickHandler.ClickListener {

  /**
   * Maps layout ids of views without binding expressions to their slots in the mapBindings array:
   * imgIcon to 4 and tvContent to 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.imgIcon, 4);
    viewsWithIds.put(R.id.tvContent, 5);
  }
  // listeners
  public final ClickHandler mGiveUpListener;
  public final ClickHandler mQuitListener;

  /**
   * Bits: 1 means the strings live data changed, 2 fragmentHost was set, 4 viewModel was set, and
   * 8 a full pass was requested by invalidateAll.
   */
  public long mDirtyFlags;

  public FamilyDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, FamilyDialogBinding.sViewsWithIds));
  }

  private FamilyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView)bindings[3], (Button)bindings[2], (TextView)bindings[5],
        (TextView)bindings[1]);
    this.mDirtyFlags = -1;
    ImageView iconView = (ImageView)bindings[4];
    this.titleView.setTag(null);
    this.confirmButton.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.hintView.setTag(null);
    // Stores this binding on the root view under the library's dataBinding key, so it can be
    // looked up from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.mGiveUpListener = new ClickHandler(this, 1);
    this.mQuitListener = new ClickHandler(this, 2);
    // invalidate all
    this.invalidateAll();
  }

  @Override  // app.listener.ClickHandler$ClickListener
  public final void onClick(int listenerId) {
    switch(listenerId) {
      case 1: {
        DialogFragment dialog = this.fragmentHost;
        if(dialog != null) {
          // Listener 1 closes the dialog, and allowing state loss lets the dismissal go through
          // even after the host's state has been saved.
          dialog.dismissAllowingStateLoss();
        }
        return;
      }
      case 2: {
        FamilyQuitDialog quitDialog = this.fragmentHost;
        if(quitDialog != null) {
          // Listener 2 runs the dialog's onConfirm callback; with no host or no callback, the
          // click does nothing.
          Function0<Unit> onConfirm = quitDialog.onConfirm;
          if(onConfirm != null) {
            onConfirm.invoke();
          }
        }
      }
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock, so a variable set while this runs sets a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    MainViewModel mainViewModel = this.viewModel;
    String confirmQuitText = null;
    String giveUpText = null;
    String quitTitleText = null;
    // 0xD is 1|4|8, so texts refresh on a strings change, a new view model or a full pass, but not
    // when only fragmentHost (bit 2) is set.
    if((0xDL & dirtyFlags) != 0L) {
      NonNullLiveData<AccountStrings> stringsLiveData = mainViewModel == null ? null : mainViewModel.countriesState;
      // Points observer slot 0 at the current view model's live data, or drops it when the view
      // model is null; onFieldChange hears this slot.
      this.updateLiveDataRegistration(0, stringsLiveData);
      AccountStrings strings = stringsLiveData == null ? null : stringsLiveData.getValue();
      if(strings != null) {
        confirmQuitText = strings.getFamily_dialog_confirm_quit();
        giveUpText = strings.getFamily_dialog_give_up();
        quitTitleText = strings.getFamily_dialog_quit_title();
      }
    }
    if((0xDL & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(this.titleView, confirmQuitText);
      TextBindingAdapter.setText(this.confirmButton, giveUpText);
      TextBindingAdapter.setText(this.hintView, quitTitleText);
    }
    // Only the full pass attaches listeners: the title view gets listener 2 (confirm) and the
    // confirm button gets listener 1 (dismiss).
    if((dirtyFlags & 8L) != 0L) {
      ViewBindingsKt.setClickListenerWithDelay(this.titleView, 0, this.mQuitListener);
      ViewBindingsKt.setClickListenerWithDelay(this.confirmButton, 0, this.mGiveUpListener);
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
      // This overwrites the flags rather than ORing, leaving only bit 8, which also falls inside
      // the 0xD mask, so texts are refreshed too.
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
    // fieldId 0 signals a value change; marking bit 1 and returning true makes the library
    // schedule a rebind.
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
    // 17 is the host and 16 the view model; any other id returns false. Example: setVariable(16,
    // vm) ORs in 4, and 4 & 0xD is non-zero, so the next pass re-reads the strings.
    if(17 == variableId) {
      this.fragmentHost = (FamilyQuitDialog)variable;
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
      this.viewModel = (MainViewModel)variable;
      synchronized(this) {
        this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(16);
      this.requestRebind();
      return true;
    }
  }
}
