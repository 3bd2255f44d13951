/*
 * Concrete binding for one family-invite row. From a FamilyInvite it writes the email into
 * inputView and switches two views on the invite state. From MainViewModel.countriesState it takes
 * the waiting-for-confirmation and cancel labels for those same two views. Setters set dirty bits
 * and request a rebind. executeBindings takes and clears the bits and recomputes only the label
 * part (mask 0xb) or the item part (mask 0xc).
 */
package app.ui.binding;

import app.model.AccountStrings;
import app.model.FamilyInvite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.b.R;

import app.viewmodel.MainViewModel;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;

import adapters.TextBindingAdapter;

public final class SortBinding extends SearchBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // tvSort has no binding expression, so mapBindings finds it by id and places it in slot 4 of
    // the five-slot array.
    sViewsWithIds.put(R.id.tvSort, 4);
  }

  public SortBinding(androidx.databinding.DataBindingComponent component, View root) {
    this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private SortBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.inputView.setTag(null);
    this.submitView.setTag(null);
    this.statusView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full bit and sits in both masks, so the first pass binds both the labels and
      // the item.
      mDirtyFlags = 8L;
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
    // Id 16 routes to setViewModel and id 5 to setItem. Other ids return false.
    if (16 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else if (5 == variableId) {
      setItem((FamilyInvite) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(FamilyInvite item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 0x4 is only in mask 0xc, so a new item rereads state and email without touching the
      // labels.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public final void setViewModel(MainViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 falls in mask 0xb, which rereads countriesState and re-registers slot 0 on the new
      // view model's LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainViewModelCountriesState((NonNullLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainViewModelCountriesState(NonNullLiveData mainViewModelCountriesState, int fieldId) {
    // Only fieldId 0, a new LiveData value, sets bit 0x1. Mask 0xb picks that bit up to refresh
    // both labels.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MainViewModel mainViewModel = mViewModel;
    FamilyInvite item = mItem;
    long stringFlags = 0xbL & dirtyFlags;
    boolean itemStateEqualsZero = false;
    String itemEmail = null;
    String stringFamilyInvitedWaitingForConfirmation = null;
    String mainViewModelCountriesStateCancel = null;

    // If the view model or its AccountStrings value is null, both labels are set to null.
    if (stringFlags != 0L) {
            NonNullLiveData<AccountStrings> mainViewModelCountriesState = null;
            if (mainViewModel != null) {
                // read mainViewModel.countriesState
                mainViewModelCountriesState = mainViewModel.countriesState;
            }
            updateLiveDataRegistration(0, mainViewModelCountriesState);
            AccountStrings mainViewModelCountriesStateValue = null;
            if (mainViewModelCountriesState != null) {
                mainViewModelCountriesStateValue = mainViewModelCountriesState.getValue();
            }
            if (mainViewModelCountriesStateValue != null) {
                stringFamilyInvitedWaitingForConfirmation = mainViewModelCountriesStateValue.getFamily_invited_waiting_for_confirmation();
                mainViewModelCountriesStateCancel = mainViewModelCountriesStateValue.getC_cancel();
            }
    }
    long itemFlags = dirtyFlags & 0xcL;
    if (itemFlags != 0L) {
            // A null item leaves itemState at 0 and itemEmail null. It is therefore handled like a
            // state-0 invite: inputView gets null text and both views get true.
            int itemState = 0;
            if (item != null) {
                // read item.state
                itemState = item.getState();
                // read item.email
                itemEmail = item.getEmail();
            }
            // read item.state == 0
            itemStateEqualsZero = itemState == 0;
    }
    if (itemFlags != 0L) {
        TextBindingAdapter.setText(this.inputView, itemEmail);
        ViewBindingsKt.setVisibleAnimated(this.submitView, itemStateEqualsZero);
        ViewBindingsKt.setVisibleAnimated(this.statusView, itemStateEqualsZero);
    }
    if (stringFlags != 0L) {
        TextBindingAdapter.setText(this.submitView, stringFamilyInvitedWaitingForConfirmation);
        TextBindingAdapter.setText(this.statusView, mainViewModelCountriesStateCancel);
    }
  }
  /* flag mapping
        flag 0 (0x1L): mainViewModel.countriesState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
