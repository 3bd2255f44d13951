/*
 * Binds a filter screen to a filter model, a layout manager, a page host and the main model. The
 * screen is built from several lists, a header, a floating button and title controls. Variable
 * setters and six LiveData change handlers set bits in dirtyFlags. executeBindings takes and
 * clears those bits under the lock, then, mask by mask, re-reads the model's adapters and lists,
 * re-registers LiveData observers and updates only the affected views. Click listeners are
 * attached on a full rebind and routed through onClick by source id to finish the activity, open
 * the filter dialog, start search, or expand the app bar and scroll to the top.
 */
package app.ui.binding;

import app.adapter.FilterViewModel;
import app.base.FragmentHost;
import app.dialog.FilterDialog;
import app.filter.FilterActivity;
import app.home.ConcatMovieAdapter;
import app.home.FilterTabListAdapter;
import app.list.SearchActivity;
import app.model.ads.EmptyStateView;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import kotlin.Pair;
import app.viewmodel.MainViewModel;
import app.widget.BannerHolder;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public final class PagingFragmentBinding extends ListScreenBinding5 implements ClickHandler.ClickListener {
  /**
   * Four views that carry ids but no binding expression take slots 15 to 18 of the bindings array;
   * 15 and 18 are passed to the superclass, while 16 and 17 are not read here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.b.R.id.appBarLayout, 15);
    sViewsWithIds.put(com.b.R.id.clTitle, 16);
    sViewsWithIds.put(com.b.R.id.imgArrow, 17);
    sViewsWithIds.put(com.b.R.id.refreshLayout, 18);
  }

  /**
   * Bits 0x1 to 0x20 mark changes in observed LiveData: subtitle, recycler list, VIP flag,
   * expanded, title and secondary list. 0x40 is adapter, 0x80 layoutManager, 0x100 pageState,
   * 0x200 viewModel and 0x400 full rebind. invalidateAll replaces the initial -1 with 0x400.
   */
  public long dirtyFlags = -1L;

  // views
  public final EmptyStateView pagingView;

  public final ImageView arrowImage;

  public final ImageView refreshIcon;

  public final Layer titleLayer;

  public final ImageView closeIcon;

  // listeners
  public final ClickHandler callback1;

  public final ClickHandler callback2;

  public final ClickHandler callback3;

  public final ClickHandler callback4;

  public final ClickHandler callback5;

  public PagingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nineteen slots are mapped: slot 0 is the coordinator root, and slots 1 to 14 hold the views
    // that have binding expressions.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private PagingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    // Arguments are positional for ListScreenBinding5's constructor; swapping two RecyclerView
    // slots would still compile but bind lists to the wrong views.
    super(bindingComponent, root
        , (BannerHolder) bindings[14]
        , (AppBarLayout) bindings[15]
        , (FloatingActionButton) bindings[13]
        , (SwipeRefreshLayout) bindings[18]
        , (RecyclerView) bindings[2]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        );
    this.headerView.setTag(null);
    this.fab.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.pagingView = (EmptyStateView) bindings[10];
    this.pagingView.setTag(null);
    this.arrowImage = (ImageView) bindings[5];
    this.arrowImage.setTag(null);
    this.refreshIcon = (ImageView) bindings[6];
    this.refreshIcon.setTag(null);
    this.titleLayer = (Layer) bindings[7];
    this.titleLayer.setTag(null);
    this.closeIcon = (ImageView) bindings[9];
    this.closeIcon.setTag(null);
    this.recyclerView.setTag(null);
    this.secondaryList.setTag(null);
    this.tagList.setTag(null);
    this.historyList.setTag(null);
    this.trackList.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // Tagging the root with this binding lets the library look the binding up from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Field names and source ids do not line up: callback1 is id 1, callback2 id 4, callback3 id
    // 2, callback4 id 5 and callback5 id 3. onClick switches on the id, and executeBindings
    // decides which view each handler is attached to.
    this.callback1 = new ClickHandler(this, 1);
    this.callback2 = new ClickHandler(this, 4);
    this.callback3 = new ClickHandler(this, 2);
    this.callback4 = new ClickHandler(this, 5);
    this.callback5 = new ClickHandler(this, 3);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId) {
    // Each source id maps to a view and an action: 1 (arrowImage) finishes the activity, 2
    // (titleLayer) opens the filter dialog and 3 (closeIcon) starts search. 4 (titleText) expands
    // the app bar with animation, and 5 (fab) expands it and scrolls tagList to its first item. A
    // null pageState or a null host binding makes the click do nothing.
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId != 3) {
          if (sourceId != 4) {
            if (sourceId == 5) {
              // scroll back to the top
              FragmentHost host = pageState;
              if (host != null) {
                ListScreenBinding5 binding = (ListScreenBinding5) host.binding;
                if (binding != null) {
                  binding.appBar.setExpanded(true);
                  binding.tagList.scrollToPosition(0);
                }
              }
            }
          } else {
            FragmentHost host = pageState;
            if (host != null) {
              ListScreenBinding5 binding = (ListScreenBinding5) host.binding;
              if (binding != null) {
                AppBarLayout appBarLayout = binding.appBar;
                if (appBarLayout != null) {
                  appBarLayout.setExpanded(true, true);
                }
              }
            }
          }
        } else {
          FilterActivity activity = pageState;
          if (activity != null) {
            int mode = SearchActivity.mode;
            SearchActivity.Launcher.start(activity, null, null, 6);
          }
        }
      } else {
        FragmentHost host = pageState;
        if (host != null) {
          // The dialog receives three values from the host's FilterViewModel: filter options,
          // selected filters and the expanded state.
          new FilterDialog(((FilterViewModel) host.getViewModel()).filterOptions,
              ((FilterViewModel) host.getViewModel()).selectedFilters,
              ((FilterViewModel) host.getViewModel()).expandedLiveData).show(host);
        }
      }
    } else {
      Activity activity = pageState;
      if (activity != null) {
        activity.finish();
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x400L;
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
    // Ids 44, 27, 17 and 16 set adapter, layoutManager, pageState and viewModel with bits 0x40,
    // 0x80, 0x100 and 0x200; other ids return false. No mask in executeBindings tests the
    // pageState bit, because pageState is read only when a click arrives.
    boolean variableSet = true;
    if (44 == variableId) {
      this.adapter = (FilterViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(44);
      requestRebind();
    }
    else if (27 == variableId) {
      this.layoutManager = (RecyclerView.LayoutManager) variable;
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(27);
      requestRebind();
    }
    else if (17 == variableId) {
      this.pageState = (FilterActivity) variable;
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(17);
      requestRebind();
    }
    else if (16 == variableId) {
      this.viewModel = (MainViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x200L;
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
    // Local slots match the updateLiveDataRegistration calls: 0 subtitle, 1 recycler list, 2 VIP
    // flag, 3 expanded, 4 title and 5 secondary list. Each handler sets bit 1 << slot and returns
    // true so the base class schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeAdapterSubtitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeAdapterRecyclerLiveData((androidx.lifecycle.MediatorLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelVipFlagState((NonNullLiveData) object, fieldId);
      case 3 :
        return onChangeAdapterExpandedLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4 :
        return onChangeAdapterTitleLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onChangeAdapterSecondaryLiveData((androidx.lifecycle.MediatorLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAdapterSubtitleLiveData(androidx.lifecycle.LiveData AdapterSubtitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdapterRecyclerLiveData(androidx.lifecycle.MediatorLiveData AdapterRecyclerLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVipFlagState(NonNullLiveData ViewModelVipFlagState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdapterExpandedLiveData(androidx.lifecycle.MutableLiveData AdapterExpandedLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdapterTitleLiveData(androidx.lifecycle.MutableLiveData AdapterTitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdapterSecondaryLiveData(androidx.lifecycle.MediatorLiveData AdapterSecondaryLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and zeroed under the lock, so a change that lands during this pass sets
    // fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FilterViewModel adapter = this.adapter;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    MainViewModel viewModel = this.viewModel;
    String adapterSubtitleFirst;
    FilterTabListAdapter adapterSecondaryAdapter;
    FilterTabListAdapter adapterRecyclerAdapter;
    FilterTabListAdapter adapterHistoryAdapter;
    FilterTabListAdapter adapterTrackAdapter;
    ConcatAdapter adapterConcatAdapter;
    boolean adapterExpanded;
    ArrayList adapterTrackItems;
    List<Pair<String, String>> adapterHistoryPairs;
    ConcatMovieAdapter adapterPagingAdapter;
    boolean adapterCollapsed;
    String adapterTitleLiveDataValue;
    List adapterSecondaryLiveDataValue;
    List adapterRecyclerLiveDataValue;

    // 0x47b joins the full-rebind bit, the adapter bit 0x40 and the five adapter LiveData bits;
    // the VIP bit 0x4 belongs to viewModel and is handled further down.
    if ((dirtyFlags & 0x47bL) != 0L) {
        // Plain adapter fields are re-read only when the adapter itself changes or on a full
        // rebind. A LiveData change alone leaves them null, and their views stay untouched because
        // the matching writes use the same 0x440 mask.
        if ((dirtyFlags & 0x440L) != 0L) {
            if (adapter != null) {
                adapterHistoryAdapter = adapter.historyAdapter;
                adapterRecyclerAdapter = adapter.recyclerAdapter;
                adapterHistoryPairs = adapter.historyPairs;
                adapterTrackAdapter = adapter.trackAdapter;
                adapterSecondaryAdapter = adapter.secondaryAdapter;
                adapterTrackItems = adapter.trackItems;
                adapterPagingAdapter = adapter.pagingAdapter;
            } else {
                adapterHistoryAdapter = null;
                adapterPagingAdapter = null;
                adapterRecyclerAdapter = null;
                adapterHistoryPairs = null;
                adapterTrackAdapter = null;
                adapterSecondaryAdapter = null;
                adapterTrackItems = null;
            }
            // The concat adapter is taken from the paging adapter's value once per adapter change
            // and is not observed. A later change there reaches tagList only on the next adapter
            // set or full rebind.
            adapterConcatAdapter = adapterPagingAdapter != null ? (ConcatAdapter) adapterPagingAdapter.concatAdapter.getValue() : null;
        } else {
            adapterHistoryAdapter = null;
            adapterPagingAdapter = null;
            adapterConcatAdapter = null;
            adapterRecyclerAdapter = null;
            adapterHistoryPairs = null;
            adapterTrackAdapter = null;
            adapterSecondaryAdapter = null;
            adapterTrackItems = null;
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            androidx.lifecycle.LiveData adapterSubtitleLiveData;
            if (adapter != null) {
                // read adapter.subtitleLiveData
                adapterSubtitleLiveData = adapter.subtitleLiveData;
            } else {
                adapterSubtitleLiveData = null;
            }
            // Re-registering slot 0 moves the observer to the current adapter's subtitleLiveData,
            // or drops it when the adapter is null.
            updateLiveDataRegistration(0, adapterSubtitleLiveData);
            Pair adapterSubtitlePair;
            if (adapterSubtitleLiveData != null) {
                adapterSubtitlePair = (Pair) adapterSubtitleLiveData.getValue();
            } else {
                adapterSubtitlePair = null;
            }
            // Only the first element of the Pair is shown; a null adapter, LiveData or value
            // leaves the subtitle text null.
            if (adapterSubtitlePair != null) {
                adapterSubtitleFirst = (String) adapterSubtitlePair.getFirst();
            } else {
                adapterSubtitleFirst = null;
            }
        } else {
            adapterSubtitleFirst = null;
        }
        if ((dirtyFlags & 0x442L) != 0L) {
            androidx.lifecycle.LiveData adapterRecyclerLiveData;
            if (adapter != null) {
                // read adapter.recyclerLiveData
                adapterRecyclerLiveData = adapter.recyclerLiveData;
            } else {
                adapterRecyclerLiveData = null;
            }
            // Slot 1 is re-registered against the current adapter's recyclerLiveData, and its list
            // is later submitted to recyclerView.
            updateLiveDataRegistration(1, adapterRecyclerLiveData);
            if (adapterRecyclerLiveData != null) {
                adapterRecyclerLiveDataValue = (List) adapterRecyclerLiveData.getValue();
            } else {
                adapterRecyclerLiveDataValue = null;
            }
        } else {
            adapterRecyclerLiveDataValue = null;
        }
        if ((dirtyFlags & 0x448L) != 0L) {
            androidx.lifecycle.LiveData adapterExpandedLiveData;
            if (adapter != null) {
                // read adapter.expandedLiveData
                adapterExpandedLiveData = adapter.expandedLiveData;
            } else {
                adapterExpandedLiveData = null;
            }
            updateLiveDataRegistration(3, adapterExpandedLiveData);
            // For example, a null expanded value unboxes to false, so collapsed is true;
            // arrowImage and closeIcon then receive true and refreshIcon receives false.
            adapterExpanded = androidx.databinding.ViewDataBinding.safeUnbox(adapterExpandedLiveData != null ? (Boolean) adapterExpandedLiveData.getValue() : null);
            adapterCollapsed = androidx.databinding.ViewDataBinding.safeUnbox(!adapterExpanded);
        } else {
            adapterExpanded = false;
            adapterCollapsed = false;
        }
        if ((dirtyFlags & 0x450L) != 0L) {
            androidx.lifecycle.LiveData adapterTitleLiveData;
            if (adapter != null) {
                // read adapter.titleLiveData
                adapterTitleLiveData = adapter.titleLiveData;
            } else {
                adapterTitleLiveData = null;
            }
            // Slot 4 follows titleLiveData; a null adapter unregisters it and the title text
            // becomes null.
            updateLiveDataRegistration(4, adapterTitleLiveData);
            if (adapterTitleLiveData != null) {
                adapterTitleLiveDataValue = (String) adapterTitleLiveData.getValue();
            } else {
                adapterTitleLiveDataValue = null;
            }
        } else {
            adapterTitleLiveDataValue = null;
        }
        if ((dirtyFlags & 0x460L) != 0L) {
            androidx.lifecycle.LiveData adapterSecondaryLiveData;
            if (adapter != null) {
                // read adapter.secondaryLiveData
                adapterSecondaryLiveData = adapter.secondaryLiveData;
            } else {
                adapterSecondaryLiveData = null;
            }
            // Slot 5 follows secondaryLiveData, whose list goes to secondaryList.
            updateLiveDataRegistration(5, adapterSecondaryLiveData);
            if (adapterSecondaryLiveData != null) {
                adapterSecondaryLiveDataValue = (List) adapterSecondaryLiveData.getValue();
            } else {
                adapterSecondaryLiveDataValue = null;
            }
        } else {
            adapterSecondaryLiveDataValue = null;
        }
    } else {
        // When no adapter-related bit is set, every local stays null or false, and none of the
        // writes guarded by those masks runs, so these defaults never reach a view.
        adapterSecondaryLiveDataValue = null;
        adapterRecyclerLiveDataValue = null;
        adapterSecondaryAdapter = null;
        adapterTrackItems = null;
        adapterTrackAdapter = null;
        adapterCollapsed = false;
        adapterExpanded = false;
        adapterHistoryAdapter = null;
        adapterPagingAdapter = null;
        adapterConcatAdapter = null;
        adapterRecyclerAdapter = null;
        adapterHistoryPairs = null;
        adapterSubtitleFirst = null;
        adapterTitleLiveDataValue = null;
    }
    long layoutManagerFlags = dirtyFlags & 0x480L;
    // 0x604 covers the viewModel bit, VIP flag changes and a full rebind; with a null model the
    // flag unboxes to false, and that false is what the header's visibility receives.
    long viewModelFlags = dirtyFlags & 0x604L;
    boolean viewModelVipFlag;
    if (viewModelFlags != 0L) {
        NonNullLiveData<Boolean> viewModelVipFlagState;
        if (viewModel != null) {
            // read viewModel.vipFlagState
            viewModelVipFlagState = viewModel.vipFlagState;
        } else {
            viewModelVipFlagState = null;
        }
        // Slot 2 tracks the main model's VIP flag, not anything on the filter adapter.
        updateLiveDataRegistration(2, viewModelVipFlagState);
        viewModelVipFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVipFlagState != null ? viewModelVipFlagState.getValue() : null);
    } else {
        viewModelVipFlag = false;
    }
    if (viewModelFlags != 0L) {
        ViewBindingsKt.setVisibleAnimated(this.headerView, viewModelVipFlag);
    }
    // Static styling and click listeners are applied only on a full rebind; titleLayer gets 1 as
    // the second argument while the other views get 0.
    if ((dirtyFlags & 0x400L) != 0L) {
        ViewBindingsKt.setBackgroundStyle(this.headerView, null, null, null, Boolean.TRUE, null, null);
        ViewBindingsKt.setClickListenerWithDelay(this.fab, 0, this.callback4);
        ViewBindingsKt.setClickListenerWithDelay(this.arrowImage, 0, this.callback1);
        ViewBindingsKt.setClickListenerWithDelay(this.titleLayer, 1, this.callback3);
        ViewBindingsKt.setClickListenerWithDelay(this.closeIcon, 0, this.callback5);
        ViewBindingsKt.setBackgroundStyle(this.tagList, null, null, null, Boolean.TRUE, null, null);
        ViewBindingsKt.setClickListenerWithDelay(this.titleText, 0, this.callback2);
    }
    if ((dirtyFlags & 0x440L) != 0L) {
        // Within this block each adapter is installed before its list is submitted; recyclerView
        // and secondaryList receive their lists in later blocks of the same pass.
        this.pagingView.setPagingAdapter(adapterPagingAdapter);
        ViewBindingsKt.setAdapter(this.recyclerView, adapterRecyclerAdapter);
        ViewBindingsKt.setAdapter(this.secondaryList, adapterSecondaryAdapter);
        ViewBindingsKt.setAdapter(this.tagList, adapterConcatAdapter);
        ViewBindingsKt.setAdapter(this.historyList, adapterHistoryAdapter);
        ViewBindingsKt.submitList2(this.historyList, adapterHistoryPairs);
        ViewBindingsKt.setAdapter(this.trackList, adapterTrackAdapter);
        ViewBindingsKt.submitList2(this.trackList, adapterTrackItems);
    }
    if ((dirtyFlags & 0x448L) != 0L) {
        ViewBindingsKt.setVisibleAnimated(this.arrowImage, adapterCollapsed);
        ViewBindingsKt.setVisibleAnimated(this.refreshIcon, adapterExpanded);
        ViewBindingsKt.setVisibleAnimated(this.closeIcon, adapterCollapsed);
    }
    if ((dirtyFlags & 0x442L) != 0L) {
        ViewBindingsKt.submitList2(this.recyclerView, adapterRecyclerLiveDataValue);
    }
    if ((dirtyFlags & 0x460L) != 0L) {
        ViewBindingsKt.submitList2(this.secondaryList, adapterSecondaryLiveDataValue);
    }
    if (layoutManagerFlags != 0L) {
        // Only tagList takes the layoutManager variable; the other lists are not given a layout
        // manager here.
        this.tagList.setLayoutManager(layoutManager);
    }
    if ((dirtyFlags & 0x450L) != 0L) {
        // Title and subtitle are written independently, so a change to one LiveData rewrites only
        // its own text view.
        TextBindingAdapter.setText(this.titleText, adapterTitleLiveDataValue);
    }
    if ((dirtyFlags & 0x441L) != 0L) {
        TextBindingAdapter.setText(this.subtitleText, adapterSubtitleFirst);
    }
  }
}
