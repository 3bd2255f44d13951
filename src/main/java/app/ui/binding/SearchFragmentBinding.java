/*
 * Binds the search screen: an input mirrored two-way into SearchViewModel.searchKeyword, a clear
 * button shown only for a non-empty keyword, a result RecyclerView fed from recommendList and
 * shown only when showResult is true and the list is non-empty, and two included layouts that
 * receive the same variables. dirtyFlags uses bits 1, 2, 16 and 32 for the hint, keyword, list and
 * showResult LiveData, 4 and 64 for the included bindings, 8 for strings, 128 to 1024 for the four
 * variables and 2048 for setup. executeBindings adds higher bits to a local copy to record branch
 * results.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchViewModel;
import app.list.SearchActivity;
import app.model.AccountStrings;
import callback.ClickHandler;
import app.base.FragmentHost;
import adapters.TextBindingAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.TouchListeners;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import com.b.R;

import java.util.List;

public final class SearchFragmentBinding extends SearchBinding implements ClickHandler.ClickListener {
    // Included layouts: search hot list and search result list.
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray sparseIds;

    public final ConstraintLayout rootLayout;

    public final ClickHandler backCallback;

    public final ClickHandler clearCallback;

    public final androidx.databinding.InverseBindingListener searchTextListener;

    public long dirtyFlags;

    public SearchFragmentBinding(androidx.databinding.DataBindingComponent d_2, View view) {
        // Eight slots: tagged views, the two included bindings at 5 and 6 from INCLUDES, and
        // clTitle at 7 from sparseIds.
        this(d_2, view, androidx.databinding.ViewDataBinding.mapBindings(d_2, view, 8, INCLUDES, sparseIds));
    }

    private SearchFragmentBinding(androidx.databinding.DataBindingComponent d_2, View view, Object[] objArr) {
        // Slot 5 holds the include_search_hot binding and slot 6 the include_search_result
        // binding, matching the INCLUDES indexes.
        super(d_2, view, (EditText) objArr[1], (ImageView) objArr[2], (ListPageBinding) objArr[5], (TabPagerBinding) objArr[6], (RecyclerView) objArr[4], (TextView) objArr[3]);
        // Writes each text change into presenter.searchKeyword, whose observer then drives the
        // clear button on the next pass; without a presenter the typed text is not stored.
        this.searchTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                SearchFragmentBinding binding = SearchFragmentBinding.this;
                String text = TextBindingAdapter.getTextString(binding.searchInput);
                SearchViewModel presenter = binding.presenter;
                if (presenter != null) {
                    androidx.lifecycle.MutableLiveData<String> keyword = presenter.searchKeyword;
                    if (keyword != null) {
                        keyword.setValue(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        // Registering each included binding as contained links it to this parent binding; the call
        // is skipped when the include is absent.
        androidx.databinding.ViewDataBinding filterPanelBinding = this.filterPanel;
        if (filterPanelBinding != null) {
            setContainedBinding(filterPanelBinding);
        }
        androidx.databinding.ViewDataBinding headerBinding = this.header;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.resultList.setTag(null);
        this.emptyText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // clearCallback (id 1) goes on clearButton and backCallback (id 2) on emptyText during the
        // setup pass.
        this.backCallback = new ClickHandler(this, 2);
        this.clearCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        // Slot 0, the root, includes the two layouts at view slots 5 and 6.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        INCLUDES.layouts[0] = new String[]{"include_search_hot", "include_search_result"};
        INCLUDES.indexes[0] = new int[]{5, 6};
        INCLUDES.layoutIds[0] = new int[]{R.layout.include_search_hot, R.layout.include_search_result};
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.clTitle, 7);
    }

    // Callback 1 clears the keyword, callback 2 closes the screen.
    @Override
    public final void onClick(int i) {
        if (i == 1) {
            // adapter is read as a FragmentHost whose view model must be a SearchViewModel, or the
            // cast throws. An empty string keeps the keyword non-null, so on the next pass the
            // input is cleared and the clear button hides because its length is 0.
            FragmentHost host = this.adapter;
            if (host != null) {
                ((SearchViewModel) host.getViewModel()).searchKeyword.setValue("");
            }
        } else if (i == 2) {
            SearchActivity searchActivity = this.adapter;
            if (searchActivity != null) {
                searchActivity.onBackPressed();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot and reset under the lock; the derived bits 4096 to 131072 go only into the
        // local copy j, never into dirtyFlags.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel searchViewModel = this.presenter;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        SearchActivity searchActivity = this.adapter;
        MainViewModel mainViewModel = this.viewModel;
        // The touch listener is needed only in the setup pass (bit 2048).
        View.OnTouchListener onTouchListener = (j & 2048) != 0 ? TouchListeners.INSTANCE : null;
        String hint;
        String keyword;
        boolean hasKeyword;
        androidx.lifecycle.LiveData recommendList;
        boolean showResult;
        List list;
        // 2227 = 2048|128|32|16|2|1: setup, a new presenter, or any of its four observed LiveData.
        if ((j & 2227) != 0) {
            // 2177 = 2048|128|1: the hint LiveData in slot 0.
            if ((j & 2177) != 0) {
                androidx.lifecycle.LiveData hintLiveData = searchViewModel != null ? searchViewModel.searchHint : null;
                updateLiveDataRegistration(0, hintLiveData);
                hint = hintLiveData != null ? (String) hintLiveData.getValue() : null;
            } else {
                hint = null;
            }
            // 2178 = 2048|128|2: the keyword in slot 1; bit 8192 records a non-null keyword and
            // 4096 a null one, for the clear-button test below.
            if ((j & 2178) != 0) {
                androidx.lifecycle.LiveData keywordLiveData = searchViewModel != null ? searchViewModel.searchKeyword : null;
                updateLiveDataRegistration(1, keywordLiveData);
                keyword = keywordLiveData != null ? (String) keywordLiveData.getValue() : null;
                hasKeyword = keyword != null;
                if ((j & 2178) != 0) {
                    j = hasKeyword ? j | 8192 : j | 4096;
                }
            } else {
                keyword = null;
                hasKeyword = false;
            }
            // 2192 = 2048|128|16: recommendList is observed in slot 4 and its current list kept
            // for submitList2.
            if ((j & 2192) != 0) {
                recommendList = searchViewModel != null ? searchViewModel.recommendList : null;
                updateLiveDataRegistration(4, recommendList);
                list = recommendList != null ? (List) recommendList.getValue() : null;
            } else {
                recommendList = null;
                list = null;
            }
            // 2224 = 2048|128|32|16: visibility depends on both showResult (slot 5) and the list;
            // bit 131072 records showResult true, 65536 false.
            if ((j & 2224) != 0) {
                androidx.lifecycle.LiveData showResultLiveData = searchViewModel != null ? searchViewModel.showResult : null;
                updateLiveDataRegistration(5, showResultLiveData);
                // safeUnbox turns a missing LiveData or a null value into false.
                showResult = androidx.databinding.ViewDataBinding.safeUnbox(showResultLiveData != null ? (Boolean) showResultLiveData.getValue() : null);
                if ((j & 2224) != 0) {
                    j = showResult ? j | 131072 : j | 65536;
                }
            } else {
                showResult = false;
            }
        } else {
            showResult = false;
            recommendList = null;
            keyword = null;
            hint = null;
            hasKeyword = false;
            list = null;
        }
        String cancelText;
        // 3080 = 2048|1024|8: a new view model or a strings change (slot 3) updates the cancel
        // label.
        if ((j & 3080) != 0) {
            NonNullLiveData<AccountStrings> strings = mainViewModel != null ? mainViewModel.countriesState : null;
            updateLiveDataRegistration(3, strings);
            AccountStrings accountStrings = strings != null ? strings.getValue() : null;
            cancelText = accountStrings != null ? accountStrings.getC_cancel() : null;
        } else {
            cancelText = null;
        }
        boolean hasList;
        // Only when showResult is true: re-reads recommendList, registers slot 4 again and sets
        // hasList when the list is non-null.
        if ((j & 131072) != 0) {
            if (searchViewModel != null) {
                recommendList = searchViewModel.recommendList;
            }
            updateLiveDataRegistration(4, recommendList);
            if (recommendList != null) {
                list = (List) recommendList.getValue();
            }
            hasList = list != null;
        } else {
            hasList = false;
        }
        // Worked case: keyword "ab" sets 8192 and gives true; keyword "" is non-null but has
        // length 0, so the button hides; a null keyword sets 4096 and gives false.
        boolean clearVisible = (j & 8192) != 0 && keyword != null && keyword.length() > 0;
        // Outside a keyword pass the computed value is dropped, since the clear button is only
        // updated under mask 2178.
        if ((j & 2178) == 0 || !hasKeyword) {
            clearVisible = false;
        }
        if ((j & 2224) != 0) {
            // A hidden result overrides the list: hasList is false whenever showResult is false;
            // bit 32768 then records hasList true and 16384 false.
            if (!showResult) {
                hasList = false;
            }
            if ((j & 2224) != 0) {
                j = hasList ? j | 32768 : j | 16384;
            }
        } else {
            hasList = false;
        }
        boolean listVisible;
        if ((j & 32768) != 0) {
            if (searchViewModel != null) {
                recommendList = searchViewModel.recommendList;
            }
            updateLiveDataRegistration(4, recommendList);
            if (recommendList != null) {
                list = (List) recommendList.getValue();
            }
            // Worked case: showResult true with a 3-item list gives true; an empty list or
            // showResult false gives false and the list hides.
            listVisible = list != null && list.size() > 0;
        } else {
            listVisible = false;
        }
        // As with the clear button, the value is only used under mask 2224.
        if ((j & 2224) == 0 || !hasList) {
            listVisible = false;
        }
        if ((j & 2177) != 0) {
            this.searchInput.setHint(hint);
        }
        if ((j & 2178) != 0) {
            TextBindingAdapter.setText(this.searchInput, keyword);
            ViewBindingsKt.setVisibleAnimated(this.clearButton, clearVisible);
        }
        if ((j & 2048) != 0) {
            TextBindingAdapter.setTextWatcher(this.searchInput, this.searchTextListener);
            ViewBindingsKt.setClickListenerWithDelay(this.clearButton, 0, this.clearCallback);
            this.rootLayout.setOnTouchListener(onTouchListener);
            this.resultList.setOnTouchListener(onTouchListener);
            ViewBindingsKt.setClickListenerWithDelay(this.emptyText, 0, this.backCallback);
        }
        // Each variable reaches the included filterPanel under its own mask: 3072 view model, 2560
        // listener, 2304 layout manager, 2176 presenter.
        if ((j & 3072) != 0) {
            this.filterPanel.setMainViewModel(mainViewModel);
        }
        if ((j & 2560) != 0) {
            this.filterPanel.setListener(searchActivity);
        }
        if ((j & 2304) != 0) {
            this.filterPanel.setLayoutManager(layoutManager);
        }
        if ((j & 2176) != 0) {
            this.filterPanel.setSearchViewModel(searchViewModel);
            ViewBindingsKt.setAdapter(this.resultList, searchViewModel != null ? searchViewModel.scrollEvent : null);
        }
        if ((j & 2192) != 0) {
            ViewBindingsKt.submitList2(this.resultList, list);
        }
        if ((j & 2224) != 0) {
            ViewBindingsKt.setVisibleAnimated(this.resultList, listVisible);
        }
        if ((j & 3080) != 0) {
            TextBindingAdapter.setText(this.emptyText, cancelText);
        }
        // Included bindings run their own pending passes after the parent has pushed its variables
        // to them.
        executeBindingsOn(this.filterPanel);
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either included binding also counts, so it keeps the whole screen
            // marked as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.filterPanel.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the setup bit and invalidates both included bindings so they rebind fully
            // as well.
            this.dirtyFlags = 2048;
        }
        this.filterPanel.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slots: 0 hint, 1 keyword, 2 the include_search_result binding, 3 strings, 4
        // recommendList, 5 showResult, 6 the include_search_hot binding; each sets its own bit
        // when i2 == 0 and returns true, otherwise false.
        switch (i) {
            case 1:
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                TabPagerBinding tabPagerBinding = (TabPagerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                NonNullLiveData strings = (NonNullLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                androidx.lifecycle.MutableLiveData liveData2 = (androidx.lifecycle.MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                androidx.lifecycle.MutableLiveData liveData3 = (androidx.lifecycle.MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                ListPageBinding listPageBinding = (ListPageBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 0:
                androidx.lifecycle.MutableLiveData liveData4 = (androidx.lifecycle.MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The owner is passed on so the included bindings observe their LiveData on the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.filterPanel.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 44, 18, 17 and 16 map to presenter, layoutManager, adapter and viewModel with bits
        // 128, 256, 512 and 1024; each notifies its id and schedules a rebind, and any other id
        // returns false.
        if (44 == i) {
            this.presenter = (SearchViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            notifyPropertyChanged(44);
            requestRebind();
        } else if (18 == i) {
            this.layoutManager = (RecyclerView.LayoutManager) obj;
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            notifyPropertyChanged(18);
            requestRebind();
        } else if (17 == i) {
            this.adapter = (SearchActivity) obj;
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (16 != i) {
            return false;
        } else {
            this.viewModel = (MainViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
