/*
 * Binds the overlay of a trailer pager screen. A progress bar shows while the TrailerViewModel2
 * (variable 44) is loading, and a localized retry button shows only when empty is true and noMore
 * is false. Variable 16 supplies the MainViewModel strings, and variable 17 is accepted without
 * effect. Observers and setVariable only set dirty bits; executeBindings turns them into view
 * updates, adding two derived bits that record whether empty was true. Tapping retry clears empty
 * and asks the view model for random trailers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TrailerViewModel2;
import app.feed.ShortVideoFragment;
import app.viewmodel.MainViewModel;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;

import adapters.TextBindingAdapter;

import callback.ClickHandler;

import com.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.model.AccountStrings;

public final class ProgressRefreshBinding extends ViewPagerRefreshBinding implements ClickHandler.ClickListener {

  /**
   * The refresh layout and the pager are found by id; slots 1 and 2 come from binding tags.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.smart, 3);
    VIEW_IDS.put(R.id.viewpager2, 4);
  }

  /**
   * Bits: 0x1 noMore, 0x2 user strings, 0x4 empty, 0x8 loading, 0x10 view model replaced, 0x40
   * user replaced, 0x80 full rebind. 0x100 and 0x200 are set only inside executeBindings, for
   * empty false and empty true.
   */
  public long mDirtyFlags = -1L;
  public final ProgressBar progressBar;
  public final ClickHandler retryCallback;

  public ProgressRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private ProgressRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
      ((Button) bindings[2]),
      ((SmartRefreshLayout) bindings[3]),
      ((ViewPager2) bindings[4]));
    this.mButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar = ((ProgressBar) bindings[1]);
    this.progressBar.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.retryCallback = new ClickHandler(this, 1);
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
      // 0x80 lies in every mask that executeBindings tests, so the first pass sets every view and
      // attaches the retry listener.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Replacing the view model sets 0x10, which the empty, noMore and loading masks contain but
    // the strings mask 0xc2 does not.
    if (44 == variableId) {
      this.mViewModel = (TrailerViewModel2) variable;
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(44);
      requestRebind();
    } else if (17 == variableId) {
      // accepted but not stored
      ShortVideoFragment entry = (ShortVideoFragment) variable;
    } else if (16 == variableId) {
      this.mUser = (MainViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(16);
      requestRebind();
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots: 0 noMore, 1 countriesState, 2 empty, 3 loading. Each handler marks its bit only for
    // fieldId 0.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelNoMore((NonNullLiveData) object, fieldId);
      case 1:
        return onChangeUserCountriesState((NonNullLiveData) object, fieldId);
      case 2:
        return onChangeViewModelEmpty((NonNullLiveData) object, fieldId);
      case 3:
        return onChangeViewModelLoading((NonNullLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelNoMore(NonNullLiveData viewModelNoMore, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeUserCountriesState(NonNullLiveData userCountriesState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEmpty(NonNullLiveData viewModelEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(NonNullLiveData viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock so that a change arriving mid-pass triggers another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    TrailerViewModel2 viewModel = this.mViewModel;
    MainViewModel user = this.mUser;
    boolean viewModelEmptyGetValueObject;
    boolean viewModelLoadingGetValueObject;

    if ((dirtyFlags & 0x9dL) != 0L) {
      // 0x95 also holds the noMore bit, so a noMore change re-reads empty as well, because the
      // retry result needs both values.
      long emptyFlags = dirtyFlags & 0x95L;
      if (emptyFlags != 0L) {
        // read ViewModel.empty
        NonNullLiveData<Boolean> viewModelEmpty = viewModel != null ? viewModel.empty : null;
        updateLiveDataRegistration(2, viewModelEmpty);
        viewModelEmptyGetValueObject = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
        if (emptyFlags != 0L) {
          if (viewModelEmptyGetValueObject) {
            // The derived bit records empty for the retry step below: 0x200 means empty was true,
            // 0x100 means it was false.
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
      } else {
        viewModelEmptyGetValueObject = false;
      }

      if ((dirtyFlags & 0x98L) != 0L) {
        // read ViewModel.loading
        NonNullLiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.loading : null;
        updateLiveDataRegistration(3, viewModelLoading);
        // A missing view model or value becomes false through safeUnbox.
        viewModelLoadingGetValueObject = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
      } else {
        viewModelLoadingGetValueObject = false;
      }
    } else {
      viewModelLoadingGetValueObject = false;
      viewModelEmptyGetValueObject = false;
    }

    long stringsFlags = dirtyFlags & 0xc2L;
    String userCountriesStateC_retryGet = null;
    if (stringsFlags != 0L) {
      // read User.countriesState
      NonNullLiveData<AccountStrings> userCountriesState = user != null ? user.countriesState : null;
      updateLiveDataRegistration(1, userCountriesState);
      AccountStrings userCountriesStateGetValue = userCountriesState != null ? userCountriesState.getValue() : null;
      // With no AccountStrings value, the button text is set to null.
      if (userCountriesStateGetValue != null) {
        userCountriesStateC_retryGet = userCountriesStateGetValue.getC_retry();
      }
    }

    boolean retryVisible;
    // noMore is read, and its observer registered, only when empty was true. Example: empty true
    // and noMore false set 0x200, give retryVisible true and show the button. Empty false sets
    // 0x100, skips this read and hides the button.
    if ((dirtyFlags & 0x200L) != 0L) {
      // read !ViewModel.noMore
      NonNullLiveData<Boolean> viewModelNoMore = viewModel != null ? viewModel.noMore : null;
      updateLiveDataRegistration(0, viewModelNoMore);
      retryVisible = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoMore != null ? viewModelNoMore.getValue() : null);
    } else {
      retryVisible = false;
    }
    long retryFlags = dirtyFlags & 0x95L;
    // Forces false when no retry-related bit is set or empty is false; in the first case the
    // button is not touched at all.
    if (retryFlags == 0L || !viewModelEmptyGetValueObject) {
      retryVisible = false;
    }

    if (retryFlags != 0L) {
      ViewBindingsKt.setVisibleAnimated(this.mButton, retryVisible);
    }
    if (stringsFlags != 0L) {
      TextBindingAdapter.setText(this.mButton, userCountriesStateC_retryGet);
    }
    if ((dirtyFlags & 0x80L) != 0L) {
      // The listener is attached only on a full rebind, since retryCallback is final.
      ViewBindingsKt.setClickListenerWithDelay(this.mButton, 0, this.retryCallback);
    }
    if ((dirtyFlags & 0x98L) != 0L) {
      ViewBindingsKt.setVisibleAnimated(this.progressBar, viewModelLoadingGetValueObject);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    final TrailerViewModel2 viewModel = mViewModel;
    if (viewModel != null) {
      // Setting empty to false makes the retry condition false, so the next pass hides the button.
      viewModel.empty.setValue(Boolean.FALSE);
      viewModel.loadRandomTrailers();
    }
  }
}
