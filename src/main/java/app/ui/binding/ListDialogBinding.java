/*
 * Drives a dialog's list screen from four variables and three LiveData sources. setVariable stores
 * a variable and sets its dirty bit, and the change handlers set bits when observed LiveData
 * changes. executeBindings takes and clears the bits under the lock and updates only the views
 * whose masks match. The result list gets its adapter from the dialog, its items from the adapter
 * model and its layout manager from the variable, while the empty text gets an account string, a
 * visibility and a selected state. Two click handlers dismiss the dialog; the second first
 * switches video off and clears episode selection.
 */
package app.ui.binding;

import app.adapter.MovieDetailViewModel;
import app.dialog.VideoFunDialog;
import app.model.AccountStrings;
import app.model.bean.EpisodeBean;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

public final class ListDialogBinding extends SearchResultBinding implements ClickHandler.ClickListener {
  /**
   * Holds views that carry an id but no binding expression; the cl view lands in slot 4 of the
   * bindings array, which this class does not read.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.b.R.id.cl, 4);
  }

  /**
   * The bits are: 0x1 countriesState, 0x2 relatedItems and 0x4 isLiked (all observed LiveData),
   * then 0x8 adapter, 0x10 layoutManager, 0x20 settingsFragment, 0x40 viewModel and 0x80 full
   * rebind. invalidateAll replaces the initial -1 with 0x80.
   */
  public long dirtyFlags = -1L;

  // views
  public final ConstraintLayout contentLayout;

  // listeners
  public final ClickHandler listener1;

  public final ClickHandler listener2;

  public ListDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots are mapped: 0 is the scroll root, 1 the content layout, 2 the empty text, 3 the
    // result list and 4 the id-only view.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ListDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    ((NestedScrollView) bindings[0]).setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.resultList.setTag(null);
    this.emptyText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The integer given to each ClickHandler is the source id that onClick receives;
    // executeBindings attaches id 1 to the content layout and id 2 to the empty text.
    this.listener1 = new ClickHandler(this, 1);
    this.listener2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId) {
    // Source 2 sets videoOff to true and unselects every episode before dismissing, while source 1
    // only dismisses. With a null dialog, either click does nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        VideoFunDialog settingsFragment = this.settingsFragment;
        if (settingsFragment != null) {
          settingsFragment.getEpisodeViewModel().videoOff.setValue(Boolean.TRUE);
          List<EpisodeBean> episodes = settingsFragment.getEpisodeViewModel().episodes.getValue();
          if (episodes != null) {
            // clear the selection of every episode
            Iterator iterator = ((Iterable) episodes).iterator();
            while (iterator.hasNext()) {
              ((EpisodeBean) iterator.next()).selected = false;
            }
          }
          settingsFragment.dismiss();
        }
      }
    } else {
      androidx.fragment.app.DialogFragment dialog = this.settingsFragment;
      if (dialog != null) {
        dialog.dismiss();
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x80L;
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
    // Ids 44, 27, 17 and 16 select the adapter, layout manager, dialog and main model. Each one
    // sets its own dirty bit, notifies listeners of that id and schedules a rebind; unknown ids
    // return false.
    if (44 == variableId) {
      this.adapter = (MovieDetailViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(44);
      requestRebind();
    }
    else if (27 == variableId) {
      this.layoutManager = (RecyclerView.LayoutManager) variable;
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(27);
      requestRebind();
    }
    else if (17 == variableId) {
      this.settingsFragment = (VideoFunDialog) variable;
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(17);
      requestRebind();
    }
    else if (16 == variableId) {
      this.viewModel = (MainViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(16);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local slots match the updateLiveDataRegistration calls in executeBindings: 0 is
    // countriesState, 1 is relatedItems and 2 is isLiked. Returning true tells the base class to
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCountriesState((NonNullLiveData) object, fieldId);
      case 1 :
        return onChangeAdapterRelatedItems((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeAdapterIsLiked((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCountriesState(NonNullLiveData ViewModelCountriesState, int fieldId) {
    // Only fieldId 0 marks the bit; any other id leaves the flags as they are and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdapterRelatedItems(androidx.lifecycle.MutableLiveData AdapterRelatedItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdapterIsLiked(androidx.lifecycle.MutableLiveData AdapterIsLiked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and zeroed under the lock, so a change that lands during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MovieDetailViewModel adapter = this.adapter;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    VideoFunDialog settingsFragment = this.settingsFragment;
    MainViewModel viewModel = this.viewModel;
    String viewModelCountriesStateVideoOff = null;
    List adapterRelatedItemsValue;
    boolean adapterIsLikedValue;

    // 0x8e is the union of the full-rebind bit 0x80, the adapter bit 0x8 and its two LiveData
    // bits. For example, an isLiked change alone gives 0x4; that passes this mask and 0x8c but not
    // 0x8a, so only the liked state is re-read.
    if ((dirtyFlags & 0x8eL) != 0L) {
        if ((dirtyFlags & 0x8aL) != 0L) {
            androidx.lifecycle.LiveData adapterRelatedItems;
            if (adapter != null) {
                // read adapter.relatedItems
                adapterRelatedItems = adapter.relatedItems;
            } else {
                adapterRelatedItems = null;
            }
            // Re-registering slot 1 moves the observer to the current adapter's relatedItems, or
            // drops it when the adapter is null.
            updateLiveDataRegistration(1, adapterRelatedItems);
            if (adapterRelatedItems != null) {
                adapterRelatedItemsValue = (List) adapterRelatedItems.getValue();
            } else {
                adapterRelatedItemsValue = null;
            }
        } else {
            adapterRelatedItemsValue = null;
        }
        if ((dirtyFlags & 0x8cL) != 0L) {
            androidx.lifecycle.LiveData adapterIsLiked;
            if (adapter != null) {
                // read adapter.isLiked
                adapterIsLiked = adapter.isLiked;
            } else {
                adapterIsLiked = null;
            }
            updateLiveDataRegistration(2, adapterIsLiked);
            // safeUnbox turns a null value into false, so a null adapter or an unset isLiked
            // leaves the empty text unselected.
            adapterIsLikedValue = androidx.databinding.ViewDataBinding.safeUnbox(adapterIsLiked != null ? (Boolean) adapterIsLiked.getValue() : null);
        } else {
            adapterIsLikedValue = false;
        }
    } else {
        adapterIsLikedValue = false;
        adapterRelatedItemsValue = null;
    }
    long layoutManagerFlags = dirtyFlags & 0x90L;
    long settingsFragmentFlags = dirtyFlags & 0xa0L;
    RecyclerView.Adapter settingsFragmentCurrentAdapter;
    boolean settingsFragmentVideoTypeCc;
    // The dialog's adapter and video type are read only when the dialog bit or full-rebind bit is
    // set, and neither is observed. The empty text is shown only when videoType equals cc, which
    // is false for a null dialog.
    if (settingsFragmentFlags != 0L) {
        String settingsFragmentVideoType;
        if (settingsFragment != null) {
            // read settingsFragment.videoType
            settingsFragmentVideoType = settingsFragment.videoType;
            // read settingsFragment.currentAdapterLazy
            settingsFragmentCurrentAdapter = (RecyclerView.Adapter) settingsFragment.currentAdapterLazy.getValue();
        } else {
            settingsFragmentCurrentAdapter = null;
            settingsFragmentVideoType = null;
        }
        settingsFragmentVideoTypeCc = "cc".equals(settingsFragmentVideoType);
    } else {
        settingsFragmentVideoTypeCc = false;
        settingsFragmentCurrentAdapter = null;
    }
    // 0xc1 covers the viewModel bit, countriesState changes and a full rebind; a null model or a
    // null value leaves the text null.
    long viewModelFlags = dirtyFlags & 0xc1L;
    if (viewModelFlags != 0L) {
        NonNullLiveData<AccountStrings> viewModelCountriesState;
        if (viewModel != null) {
            // read viewModel.countriesState
            viewModelCountriesState = viewModel.countriesState;
        } else {
            viewModelCountriesState = null;
        }
        updateLiveDataRegistration(0, viewModelCountriesState);
        AccountStrings viewModelCountriesStateValue;
        if (viewModelCountriesState != null) {
            viewModelCountriesStateValue = viewModelCountriesState.getValue();
        } else {
            viewModelCountriesStateValue = null;
        }
        if (viewModelCountriesStateValue != null) {
            viewModelCountriesStateVideoOff = viewModelCountriesStateValue.getVideo_off();
        }
    }
    // Click listeners are attached only on the full-rebind pass, because the handler objects are
    // final and never change.
    if ((dirtyFlags & 0x80L) != 0L) {
        ViewBindingsKt.setClickListenerWithDelay(this.contentLayout, 0, this.listener1);
        ViewBindingsKt.setClickListenerWithDelay(this.emptyText, 0, this.listener2);
    }
    if (settingsFragmentFlags != 0L) {
        ViewBindingsKt.setAdapter(this.resultList, settingsFragmentCurrentAdapter);
        ViewBindingsKt.setVisibleAnimated(this.emptyText, settingsFragmentVideoTypeCc);
    }
    if ((dirtyFlags & 0x8aL) != 0L) {
        ViewBindingsKt.submitList2(this.resultList, adapterRelatedItemsValue);
    }
    if (layoutManagerFlags != 0L) {
        this.resultList.setLayoutManager(layoutManager);
    }
    if ((dirtyFlags & 0x8cL) != 0L) {
        ViewBindingsKt.setSelectedState(this.emptyText, adapterIsLikedValue);
    }
    if (viewModelFlags != 0L) {
        TextBindingAdapter.setText(this.emptyText, viewModelCountriesStateVideoOff);
    }
  }
}
