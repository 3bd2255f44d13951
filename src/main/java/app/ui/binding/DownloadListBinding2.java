/*
 * Binds a feed screen with a list, a swipe-refresh layout and a retry button to a FeedViewModel
 * and a MainViewModel. setVariable stores either view model and marks its dirty bit.
 * executeBindings then re-registers observers on the feed's items, error and refreshing LiveData
 * and on the strings LiveData, and pushes their current values into the views. When one of those
 * LiveData changes, onFieldChange turns its local field id into a dirty bit, so the next pass
 * refreshes only the views that depend on it. A button click and a swipe both call the feed view
 * model's refresh.
 */
package app.ui.binding;

import app.model.AccountStrings;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.FeedViewModel;
import app.ui.adapter3.LiveTypeAdapter;
import callback.ClickHandler;
import callback.RefreshHandler;
import adapters.TextBindingAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import java.util.List;

public final class DownloadListBinding2 extends DialogBindingBase implements RefreshHandler.CheckedListener, ClickHandler.ClickListener {

    // dirty bits: 0x1 strings, 0x2 items, 0x4 error, 0x8 refreshing,
    // 0x10 feedViewModel, 0x20 mainViewModel, 0x40 listeners
    public long dirtyFlags = -1L;
    /**
     * Taken from slot 2; slots 1 and 3 go to the inherited swipe layout and list.
     */
    public final Button retryButton;
    /**
     * RefreshHandler built with this binding and source id 1; executeBindings attaches it to the
     * swipe layout through setRefreshListener.
     */
    public final RefreshHandler retryClickListener;
    /**
     * ClickHandler built with this binding and source id 2; executeBindings attaches it to the
     * retry button with a delay of 0.
     */
    public final ClickHandler refreshListener;

    public DownloadListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // No id map is passed, so mapBindings fills the four slots from the layout alone.
        this(bindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, null));
    }

    private DownloadListBinding2(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        // The 4 matches the four LiveData slots, 0 to 3, that executeBindings registers.
        super(root, rootView, 4
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
        );
        final ConstraintLayout cl = (ConstraintLayout) bindings[0];
        cl.setTag(null);
        this.retryButton = (Button) bindings[2];
        this.retryButton.setTag(null);
        ((RecyclerView) this.recyclerView).setTag(null);
        ((SwipeRefreshLayout) this.swipeRefreshLayout).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.retryClickListener = new RefreshHandler(this, 1);
        this.refreshListener = new ClickHandler(this, 2);
        // invalidateAll sets 0x40, which every mask includes, so the first pass attaches the
        // listeners and binds every view.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked, and with no feed view model set a click does nothing.
        FeedViewModel feedViewModel = (FeedViewModel) this.feedViewModel;
        if (feedViewModel != null) {

            feedViewModel.refresh();
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // Same path as onClick, so a pull on the swipe layout and a button click both end in
        // feedViewModel.refresh().
        FeedViewModel feedViewModel = (FeedViewModel) this.feedViewModel;
        if (feedViewModel != null) {

            feedViewModel.refresh();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedViewModel feedViewModel = (FeedViewModel) this.feedViewModel;
        AccountStrings accountStringsValue = null;
        androidx.lifecycle.LiveData feedItemsLiveData = null;
        MainViewModel mainViewModel = (MainViewModel) this.mainViewModel;
        LiveTypeAdapter feedViewModelItemLayout = null;
        List feedViewModelItems = null;
        androidx.lifecycle.LiveData feedViewModelRefreshing = null;
        boolean feedViewModelRefreshingValue = false;
        androidx.lifecycle.LiveData feedViewModelError = null;
        boolean feedViewModelErrorValue = false;
        NonNullLiveData<AccountStrings> mainViewModelStrings = null;
        String retryText = null;
        // 0x5e joins every bit that depends on the feed view model: items 0x2, error 0x4,
        // refreshing 0x8, the view model itself 0x10 and listeners 0x40.
        if ((dirtyFlags & 0x5eL) != 0) {

                // The item layout is read only when the view model changed or on a full
                // invalidation, not when one of its LiveData fires.
                if ((dirtyFlags & 0x50L) != 0 && feedViewModel != null) {
                    // read feedViewModel.itemLayout
                    feedViewModelItemLayout = feedViewModel.itemLayout;
                }
            if ((dirtyFlags & 0x52L) != 0) {

                if (feedViewModel != null) {
                    // read feedViewModel.items
                    feedItemsLiveData = feedViewModel.items;
                }
                // Registering slot 1 on each pass moves the observer to the current view model's
                // items LiveData; a null view model passes null and drops the old registration.
                updateLiveDataRegistration(1, feedItemsLiveData);

                if (feedItemsLiveData != null) {
                    // read feedViewModel.items.getValue()
                    feedViewModelItems = (List) feedItemsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (feedViewModel != null) {
                    // read feedViewModel.error
                    feedViewModelError = feedViewModel.error;
                }
                updateLiveDataRegistration(2, feedViewModelError);

                // read safeUnbox(feedViewModel.error.getValue())
                feedViewModelErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(feedViewModelError != null ? (Boolean) feedViewModelError.getValue() : null);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (feedViewModel != null) {
                    // read feedViewModel.refreshing
                    feedViewModelRefreshing = feedViewModel.refreshing;
                }
                updateLiveDataRegistration(3, feedViewModelRefreshing);

                // read safeUnbox(feedViewModel.refreshing.getValue())
                feedViewModelRefreshingValue = androidx.databinding.ViewDataBinding.safeUnbox(feedViewModelRefreshing != null ? (Boolean) feedViewModelRefreshing.getValue() : null);
            }
        }
        // 0x61 covers strings 0x1, mainViewModel 0x20 and listeners 0x40; missing strings leave
        // retryText null.
        if ((dirtyFlags & 0x61L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.strings
                    mainViewModelStrings = mainViewModel.strings;
                }
                updateLiveDataRegistration(0, mainViewModelStrings);


                if (mainViewModelStrings != null) {
                    // read mainViewModel.strings.getValue()
                    accountStringsValue = mainViewModelStrings.getValue();
                }
                if (accountStringsValue != null) {
                    retryText = accountStringsValue.getC_retry();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            ViewBindingsKt.setVisibleAnimated(this.retryButton, feedViewModelErrorValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextBindingAdapter.setText(this.retryButton, retryText);
        }
        // Only invalidateAll sets 0x40, so listeners are attached once per full invalidation and
        // not on every LiveData change.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindingsKt.setClickListenerWithDelay(this.retryButton, 0, this.refreshListener);
            ViewBindingsKt.setRefreshListener((SwipeRefreshLayout) this.swipeRefreshLayout, this.retryClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            ViewBindingsKt.setAdapter((RecyclerView) this.recyclerView, feedViewModelItemLayout);
        }
        // A new view model, a change to items or a full invalidation resubmits the list.
        if ((dirtyFlags & 0x52L) != 0) {

            ViewBindingsKt.submitList2((RecyclerView) this.recyclerView, feedViewModelItems);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            ViewBindingsKt.setSwipeRefreshing((SwipeRefreshLayout) this.swipeRefreshLayout, feedViewModelRefreshingValue);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the ones given to updateLiveDataRegistration: 3 refreshing, 2
        // error, 1 items, 0 strings; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 3 :
                return onChangeFeedViewModelRefreshing((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeFeedViewModelError((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFeedViewModelItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 0 :
                return onChangeMainViewModelStrings((NonNullLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedViewModelRefreshing(androidx.lifecycle.MutableLiveData feedViewModelRefreshing, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports; returning true makes the
        // library rebind with bit 0x8 set.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedViewModelError(androidx.lifecycle.MutableLiveData feedViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedViewModelItems(androidx.lifecycle.MutableLiveData feedViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelStrings(NonNullLiveData mainViewModelStrings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 17 and 16 are notified back after the store. For example, a new FeedViewModel sets
        // 0x10, which every feed mask includes, so all feed views and observers are refreshed.
        if (17 == variableId) {
            this.feedViewModel = (FeedViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else if (16 == variableId) {
            this.mainViewModel = (MainViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
