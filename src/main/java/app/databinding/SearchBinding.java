/*
 * Binds the search screen. The query LiveData of a SearchViewModel is two-way bound to the search
 * input, its isLoading and adapter drive the empty-state view and the result list, and a
 * MainViewModel's vipStateState decides whether the banner toolbar shows. Variable setters and
 * observed LiveData changes set bits in mDirtyFlags. executeBindings consumes those bits under the
 * lock and updates only the affected views. Clear, close and refresh gestures come back through
 * onClick and onRefresh, which act on the SearchActivity in itemHandler or on searchViewModel.
 */
package app.databinding;

import app.model.ads.EmptyStateView;

import app.feedback.BannerAdView;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a.R;

import app.base.FragmentHost;

import app.ui.adapter2.MovieAdapter;

import app.viewmodel.MainViewModel;

import app.ui3.NonNullLiveData;
import app.ui3.TouchListeners;
import app.ui3.ViewBindingsKt;

import app.feedback2.SearchViewModel;

import adapters.TextBindingAdapter;

import callback.ClickHandler;
import w4.RefreshActionListener;

public final class SearchBinding extends AbstractSearchBinding implements ClickHandler.ClickListener, RefreshActionListener.RefreshCallback {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Writes text typed into searchInput back into searchViewModel.query. Nothing is written if
     * the view model or its query is null.
     */
    public final InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            AbstractSearchBinding binding = SearchBinding.this;
            String textString = TextBindingAdapter.getTextString(binding.searchInput);
            SearchViewModel searchViewModel = binding.searchViewModel;
            if (searchViewModel != null) {
                MutableLiveData<String> mutableLiveData = searchViewModel.query;
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textString);
                }
            }
        }
    };
    /**
     * Bits 0x1, 0x2 and 0x4 mark query, vipStateState and isLoading changes (local ids 0 to 2).
     * Bits 0x8, 0x10 and 0x20 mark the three variables, and 0x40 marks a full rebind. Bits 0x80
     * and 0x100 are set inside executeBindings for a null or non-null query.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView5;
    public final EmptyStateView mboundView6;
    /**
     * mboundView1 (id 1) handles the clear button, mboundView21 (id 2) the empty text, and
     * mboundView4 (id 3) pull-to-refresh. The ids select the branch taken in onClick.
     */
    public final ClickHandler mboundView21;
    public final RefreshActionListener mboundView4;
    public final ClickHandler mboundView1;

    static {
        // clTitle is found by id into slot 8. Slots 0 to 7 are the tagged views cast in the
        // constructor, so mapBindings needs 9 slots.
        sViewIds.put(R.id.clTitle, 8);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (BannerAdView) objArr[7], (EditText) objArr[1], (ImageView) objArr[2], (RecyclerView) objArr[6], (SwipeRefreshLayout) objArr[5],
                (TextView) objArr[3]);
        ConstraintLayout titleLayout = (ConstraintLayout) objArr[8];
        this.toolbar.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView5 = (ConstraintLayout) objArr[0];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EmptyStateView) objArr[4];
        this.mboundView6.setTag(null);
        this.resultList.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks are created before invalidateAll because the 0x40 pass attaches them.
        this.mboundView21 = new ClickHandler(this, 2);
        this.mboundView4 = new RefreshActionListener(this, 3);
        this.mboundView1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onRefresh(int id) {
        // Does nothing until searchViewModel is set. The id is not checked because mboundView4 is
        // the only refresh source.
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel != null) {
            searchViewModel.search();
        }
    }

    @Override
    public final void onClick(int id) {
        // Id 2 (the empty text) finishes the activity. Id 1 (the clear button) sets the query to
        // the empty string. Any other id does nothing.
        if (id != 1) {
            if (id == 2) {
                Activity activity = this.itemHandler;
                if (activity != null) {
                    activity.finish();
                }
            }
        } else {
            // Here itemHandler is used as a FragmentHost, and its getViewModel result is cast to
            // SearchViewModel. A null handler makes the click do nothing.
            FragmentHost host = this.itemHandler;
            if (host != null) {
                ((SearchViewModel) host.getViewModel()).query.setValue("");
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchViewModel searchViewModel = this.searchViewModel;
        MainViewModel stateViewModel = this.stateViewModel;
        View.OnTouchListener onTouchListener;
        // The touch listener is fetched only on a full rebind, the only pass that attaches it.
        if ((dirtyFlags & 0x40L) != 0L) {
            onTouchListener = TouchListeners.INSTANCE;
        } else {
            onTouchListener = null;
        }
        boolean clearVisible = true;
        String query;
        int hasQuery;
        boolean noData;
        MovieAdapter adapter;
        // 0x4d is the union of the query, loading and adapter masks. Each of them is tied to
        // searchViewModel or to a full rebind.
        if ((0x4dL & dirtyFlags) != 0L) {
            long queryFlags = dirtyFlags & 0x49L;
            if (queryFlags != 0L) {
                LiveData queryData;
                if (searchViewModel != null) {
                    queryData = searchViewModel.query;
                } else {
                    queryData = null;
                }
                // Registering under local id 0 makes later query changes, including edits from the
                // inverse listener, return as bit 0x1.
                updateLiveDataRegistration(0, queryData);
                if (queryData != null) {
                    query = (String) queryData.getValue();
                } else {
                    query = null;
                }
                if (query != null) {
                    hasQuery = 1;
                } else {
                    hasQuery = 0;
                }
                // A non-null query is marked with 0x100 and a null one with 0x80. Only 0x100 is
                // checked later.
                if (queryFlags != 0L) {
                    if (hasQuery != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                hasQuery = 0;
                query = null;
            }
            if ((dirtyFlags & 0x4cL) != 0L) {
                LiveData loadingData;
                if (searchViewModel != null) {
                    loadingData = searchViewModel.isLoading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                // The isLoading value, false when it or its LiveData is null, is what is later
                // passed to setNoData.
                noData = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                noData = false;
            }
            // The adapter is read from the view model field rather than observed, so it only
            // changes when searchViewModel is set or on a full rebind.
            adapter = (dirtyFlags & 0x48L) != 0L && searchViewModel != null ? searchViewModel.adapter : null;
        } else {
            noData = false;
            hasQuery = 0;
            adapter = null;
            query = null;
        }
        // 0x62 covers a full rebind, a new stateViewModel and a vipStateState change.
        long vipFlags = 0x62L & dirtyFlags;
        boolean showBanner;
        if (vipFlags != 0L) {
            NonNullLiveData<Boolean> vipState;
            if (stateViewModel != null) {
                vipState = stateViewModel.vipStateState;
            } else {
                vipState = null;
            }
            updateLiveDataRegistration(1, vipState);
            // A missing or null vip state unboxes to false, so the banner toolbar shows. A true
            // state hides it.
            showBanner = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vipState != null ? vipState.getValue() : null));
        } else {
            showBanner = false;
        }
        // The clear button shows only for a non-empty query. For example, "abc" shows it, while ""
        // or null hides it.
        if ((dirtyFlags & 0x100L) == 0L || query == null || query.length() <= 0) {
            clearVisible = false;
        }
        long queryChanged = dirtyFlags & 0x49L;
        // Without a query change in this pass, clearVisible is not applied anyway, because the
        // block below is skipped.
        if (queryChanged == 0L || hasQuery == 0) {
            clearVisible = false;
        }
        if (vipFlags != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.toolbar, showBanner);
        }
        if (queryChanged != 0L) {
            TextBindingAdapter.setText(this.searchInput, query);
            ViewBindingsKt.setVisibleAnimated(this.clearButton, clearVisible);
        }
        // Listeners are attached only when bit 0x40 is set, so later passes caused by data changes
        // do not attach them again.
        if ((0x40L & dirtyFlags) != 0L) {
            // Installs the inverse listener so that edits flow back into query.
            TextBindingAdapter.setTextWatcher(this.searchInput, this.searchInputandroidTextAttrChanged);
            // The clear button routes through mboundView1, and the empty text below routes through
            // mboundView21.
            ViewBindingsKt.setClickListenerWithDelay(this.clearButton, 0, this.mboundView1);
            this.mboundView5.setOnTouchListener(onTouchListener);
            this.resultList.setOnTouchListener(onTouchListener);
            ViewBindingsKt.setRefreshListener(this.refreshLayout, this.mboundView4);
            ViewBindingsKt.setClickListenerWithDelay(this.emptyText, 0, this.mboundView21);
        }
        if ((0x4cL & dirtyFlags) != 0L) {
            // Re-run whenever isLoading, the view model or the full-rebind bit changes.
            this.mboundView6.setNoData(noData);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            ViewBindingsKt.setAdapter(this.resultList, adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40. Every group mask in executeBindings contains it, so the next pass
            // binds all views and attaches the listeners.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeSearchViewModelQuery((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeStateViewModelVipState((NonNullLiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeSearchViewModelIsLoading((MutableLiveData) object, fieldId);
    }

    private boolean onChangeSearchViewModelQuery(MutableLiveData mutableLiveData, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeStateViewModelVipState(NonNullLiveData nonNullLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeSearchViewModelIsLoading(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Setting searchViewModel marks bit 0x8, which makes the next pass re-read and re-register
        // query and isLoading and reload the adapter.
        if (44 == variableId) {
            this.searchViewModel = (SearchViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        } else if (17 == variableId) {
            // itemHandler sets bit 0x10, which no mask in executeBindings tests. onClick reads the
            // field at click time, so no view needs updating.
            this.itemHandler = (app.feedback.SearchActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            // Unknown ids return false without touching the flags.
            if (16 != variableId) {
                return false;
            }
            this.stateViewModel = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
