/*
 * Binds the feedback history screen: a tappable cover image, a swipe-to-refresh list of past
 * feedback and a localized heading. A FeedbackHistoryActivity variable (id 17) and a MainViewModel
 * variable (id 16) drive it. LiveData observers and setVariable only set dirty bits;
 * executeBindings snapshots them and refreshes only the affected views. Tapping the cover finishes
 * the activity, and a pull-to-refresh launches a RefreshFeedbackCoroutine with a
 * LoadFeedbackRequest for the activity.
 */
package app.ui.binding;

import app.model.ads.EmptyStateView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.FeedbackAdapter;
import app.viewmodel.MainViewModel;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;

import adapters.TextBindingAdapter;

import callback.ClickHandler;
import callback.RefreshHandler;

import com.app.R;

import app.coroutine.CoroutineLauncher;

import feedback.LoadFeedbackRequest;
import feedback.RefreshFeedbackCoroutine;

import feedback2.FeedbackHistoryActivity;

import app.model.AccountStrings;

import java.util.List;

public final class FeedbackHistoryBinding extends AbstractFeedbackHistoryBinding implements ClickHandler.ClickListener, RefreshHandler.CheckedListener {

  /**
   * Slots 5 and 6 are found by id; the rest come from binding tags.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.clTitle, 5);
    VIEW_IDS.put(R.id.noDataView, 6);
  }

  /**
   * Bits: 0x1 historyList, 0x2 user strings, 0x4 loading, 0x8 entry replaced, 0x10 user replaced,
   * 0x20 full rebind including listeners. The value stays -1 until the constructor's invalidateAll
   * sets 0x20.
   */
  public long mDirtyFlags = -1L;
  public final ImageView coverView;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final ClickHandler retryCallback;
  public final RefreshHandler refreshCallback;

  public FeedbackHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private FeedbackHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
      ((EmptyStateView) bindings[6]),
      ((TextView) bindings[2]));
    // the title bar is mapped but not bound
    ConstraintLayout titleLayout = (ConstraintLayout) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.coverView = ((ImageView) bindings[1]);
    this.coverView.setTag(null);
    this.refreshLayout = ((SwipeRefreshLayout) bindings[3]);
    this.refreshLayout.setTag(null);
    this.recyclerView = ((RecyclerView) bindings[4]);
    this.recyclerView.setTag(null);
    this.historyText.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.retryCallback = new ClickHandler(this, 1);
    // onClick and onRefresh receive a source id but do not branch on it, so these numbers only tag
    // the handlers.
    this.refreshCallback = new RefreshHandler(this, 2);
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
      // 0x20 lies in every mask that executeBindings tests, so the first pass fills all views and
      // attaches both listeners.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // A new activity sets 0x8, which lies in every entry mask, so the list, adapter and loading
    // state are all re-read and re-registered while the heading is left alone.
    if (17 == variableId) {
      this.mEntry = (FeedbackHistoryActivity) variable;
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(17);
      requestRebind();
    } else if (16 == variableId) {
      this.mUser = (MainViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x10L;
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
    // Slots match the updateLiveDataRegistration calls: 0 historyList, 1 countriesState, 2
    // loading. Each handler marks its bit only for fieldId 0.
    switch (localFieldId) {
      case 0:
        return onChangeEntryHistoryList((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1:
        return onChangeUserCountriesState((NonNullLiveData) object, fieldId);
      case 2:
        return onChangeEntryLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEntryHistoryList(androidx.lifecycle.MutableLiveData entryHistoryList, int fieldId) {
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

  private boolean onChangeEntryLoading(androidx.lifecycle.MutableLiveData entryLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock so that changes arriving during the pass schedule
      // another pass.
      mDirtyFlags = 0L;
    }
    FeedbackHistoryActivity entry = this.mEntry;
    MainViewModel user = this.mUser;
    List entryHistoryList;
    FeedbackAdapter entryAdapter;
    boolean entryLoadingGetValueObject;

    if ((dirtyFlags & 0x2dL) != 0L) {
      // Example: a new history list sets only 0x1, so only the 0x29 read and submitList2 run; the
      // adapter and the refresh state are untouched.
      if ((dirtyFlags & 0x29L) != 0L) {
        // read Entry.historyList
        androidx.lifecycle.LiveData entryHistoryList1 = entry != null ? entry.historyList : null;
        updateLiveDataRegistration(0, entryHistoryList1);
        entryHistoryList = entryHistoryList1 != null ? (List) entryHistoryList1.getValue() : null;
      } else {
        entryHistoryList = null;
      }
      // read Entry.adapter
      entryAdapter = (dirtyFlags & 0x28L) != 0L && entry != null ? entry.feedbackAdapter : null;
      if ((dirtyFlags & 0x2cL) != 0L) {
        // read Entry.loading
        androidx.lifecycle.LiveData entryLoading = entry != null ? entry.loading : null;
        updateLiveDataRegistration(2, entryLoading);
        // A missing activity or loading value is passed on as false.
        entryLoadingGetValueObject = androidx.databinding.ViewDataBinding.safeUnbox(entryLoading != null ? (Boolean) entryLoading.getValue() : null);
      } else {
        entryLoadingGetValueObject = false;
      }
    } else {
      entryLoadingGetValueObject = false;
      entryHistoryList = null;
      entryAdapter = null;
    }

    long stringsFlags = dirtyFlags & 0x32L;
    String userCountriesStateFeedback_historyGet = null;
    if (stringsFlags != 0L) {
      // read User.countriesState
      NonNullLiveData<AccountStrings> userCountriesState = user != null ? user.countriesState : null;
      updateLiveDataRegistration(1, userCountriesState);
      AccountStrings userCountriesStateGetValue = userCountriesState != null ? userCountriesState.getValue() : null;
      // With no AccountStrings value, the heading text is set to null.
      if (userCountriesStateGetValue != null) {
        userCountriesStateFeedback_historyGet = userCountriesStateGetValue.getFeedback_history();
      }
    }

    if ((dirtyFlags & 0x20L) != 0L) {
      ViewBindingsKt.setClickListenerWithDelay(this.coverView, 0, this.retryCallback);
      ViewBindingsKt.setRefreshListener(this.refreshLayout, this.refreshCallback);
    }
    if ((dirtyFlags & 0x2cL) != 0L) {
      ViewBindingsKt.setSwipeRefreshing(this.refreshLayout, entryLoadingGetValueObject);
    }
    // The adapter is set before the list in the same pass, so on the first bind submitList2 runs
    // against the newly attached adapter.
    if ((dirtyFlags & 0x28L) != 0L) {
      ViewBindingsKt.setAdapter(this.recyclerView, entryAdapter);
    }
    if ((dirtyFlags & 0x29L) != 0L) {
      ViewBindingsKt.submitList2(this.recyclerView, entryHistoryList);
    }
    if (stringsFlags != 0L) {
      TextBindingAdapter.setText(this.historyText, userCountriesStateFeedback_historyGet);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // Any click on the cover finishes the activity when one is bound.
    final FeedbackHistoryActivity entry = mEntry;
    if (entry != null) {
      entry.finish();
    }
  }

  @Override
  public final void onRefresh(int sourceId) {
    final FeedbackHistoryActivity entry = mEntry;
    if (entry != null) {
      // Each refresh builds a new coroutine and a new request bound to the current activity and
      // hands both to CoroutineLauncher.
      final RefreshFeedbackCoroutine refreshFeedbackCoroutine = new RefreshFeedbackCoroutine(1, null);
      final LoadFeedbackRequest loadFeedbackRequest = new LoadFeedbackRequest(entry);
      CoroutineLauncher.launch(entry, refreshFeedbackCoroutine, loadFeedbackRequest);
    }
  }
}
