/*
 * Binds a search result screen: a swipe-refresh pull starts a new movie search, the recycler view
 * takes a settable layout manager, an empty-state view follows the results live data, and a banner
 * holder follows the VIP flag. Each live data source and variable sets its own bit in mDirtyFlags.
 * executeBindings touches only the views whose mask overlaps the set bits, and attaches listeners
 * only in the full pass.
 */
package app.ui.binding;

import app.model.ads.EmptyStateView;
import app.widget.BannerHolder;
import app.viewmodel.MainViewModel;
import app.ui3.NonNullLiveData;
import app.ui3.TouchListeners;
import app.ui3.ViewBindingsKt;
import app.search.SearchResultFragment;
import app.adapter.SearchViewModel;
import callback.RefreshHandler;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding2 extends RefreshListBindingBase implements RefreshHandler.CheckedListener {

  /**
   * Bits: 1 VIP flag changed, 2 results changed, 4 listViewModel, 0x10 viewModel, 0x20
   * layoutManager, 0x40 full pass; bit 8 is never set.
   */
  public long mDirtyFlags;
  public final EmptyStateView mEmptyView;
  public final BannerHolder mLoadingView;
  // listeners
  public final RefreshHandler mRefreshListener;

  public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout)bindings[0], (RecyclerView)bindings[3],
        (SwipeRefreshLayout)bindings[2]);
    this.mDirtyFlags = -1;
    this.rootLayout.setTag(null);
    this.mEmptyView = (EmptyStateView)bindings[1];
    this.mEmptyView.setTag(null);
    this.mLoadingView = (BannerHolder)bindings[4];
    this.mLoadingView.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mRefreshListener = new RefreshHandler(this, 1);
    // invalidate all
    this.invalidateAll();
  }

  @Override  // app.listener.RefreshHandler$CheckedListener
  public final void onRefresh(int listenerId) {
    // Reads the field when the refresh fires, so a host set after binding is still used; with none
    // set, no search starts.
    SearchResultFragment listViewModel = this.listViewModel;
    if(listViewModel != null) {
      listViewModel.searchMovies();
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SearchResultFragment listViewModel = this.listViewModel;
    MainViewModel mainViewModel = this.viewModel;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    boolean noData = false;
    boolean showBanner = false;
    View.OnTouchListener touchListener = null;
    // 0x46 is 2|4|0x40, so the empty state is recomputed on a results change, a new host or a full
    // pass; a null host or value gives false through safeUnbox.
    if((dirtyFlags & 0x46L) != 0) {
      LiveData resultsLiveData = listViewModel == null ? null : listViewModel.resultsLiveData;
      // Observer slot 1 follows the current host's results, and onFieldChange maps it to bit 2.
      this.updateLiveDataRegistration(1, resultsLiveData);
      noData = ViewDataBinding.safeUnbox(resultsLiveData == null ? null : ((Boolean)resultsLiveData.getValue()));
    }
    if((dirtyFlags & 0x40L) != 0) {
      touchListener = TouchListeners.INSTANCE;
    }
    // 0x51 is 1|0x10|0x40: a VIP flag change, a new view model or a full pass.
    if((dirtyFlags & 0x51L) != 0) {
      NonNullLiveData<Boolean> vipFlagLiveData = mainViewModel == null ? null : mainViewModel.vipFlagState;
      this.updateLiveDataRegistration(0, vipFlagLiveData);
      showBanner = ViewDataBinding.safeUnbox(vipFlagLiveData == null ? null : vipFlagLiveData.getValue());
    }
    // Listeners are attached only in the full pass, and later variable changes leave them in
    // place.
    if((dirtyFlags & 0x40L) != 0) {
      this.rootLayout.setOnTouchListener(touchListener);
      this.recyclerView.setOnTouchListener(touchListener);
      ViewBindingsKt.setRefreshListener(this.refreshLayout, this.mRefreshListener);
    }
    if((dirtyFlags & 0x46L) != 0) {
      this.mEmptyView.setNoData(noData);
    }
    if((dirtyFlags & 0x51L) != 0) {
      ViewBindingsKt.setVisibleAnimated(this.mLoadingView, showBanner);
    }
    // 0x60 is 0x20|0x40. Example: setVariable(27, manager) ORs in 0x20, and of all the masks only
    // 0x60 overlaps it, so only the layout manager is reapplied.
    if((dirtyFlags & 0x60L) != 0) {
      this.recyclerView.setLayoutManager(layoutManager);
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
      // Replaces all bits with 0x40, which every mask above includes, so one pass binds
      // everything.
      this.mDirtyFlags = 0x40L;
    }
    this.requestRebind();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the VIP flag and slot 1 the results; only fieldId 0, a value change, marks a bit
    // and asks for a rebind.
    switch(localFieldId) {
      case 0: {
        NonNullLiveData liveData = (NonNullLiveData)object;
        if(fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        MutableLiveData liveData = (MutableLiveData)object;
        if(fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 2L;
          }
          return true;
        }
        return false;
      }
      default: {
        return false;
      }
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public final boolean setVariable(int variableId, Object variable) {
    // Ids: 17 host, 44 search view model, 16 main view model, 27 layout manager; any other id
    // returns false.
    if(17 == variableId) {
      this.listViewModel = (SearchResultFragment)variable;
      synchronized(this) {
        this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(17);
      this.requestRebind();
      return true;
    }
    else if(44 == variableId) {
      // Accepted but not bound to any view.
      SearchViewModel searchViewModel = (SearchViewModel)variable;
      return true;
    }
    else if(16 == variableId) {
      this.viewModel = (MainViewModel)variable;
      synchronized(this) {
        this.mDirtyFlags |= 0x10L;
      }
      this.notifyPropertyChanged(16);
      this.requestRebind();
      return true;
    }
    else {
      if(27 != variableId) {
        return false;
      }
      this.layoutManager = (RecyclerView.LayoutManager)variable;
      synchronized(this) {
        this.mDirtyFlags |= 0x20L;
      }
      this.notifyPropertyChanged(27);
      this.requestRebind();
      return true;
    }
  }
}
