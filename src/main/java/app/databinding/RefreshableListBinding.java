/*
 * Binds a FeedbackHistoryActivity, set as variable 17, onto a list screen with a back button, a
 * swipe-refresh layout and a RecyclerView. The activity's items and refreshing LiveData are
 * observed in slots 0 and 1. A change in either reaches onFieldChange, which sets dirty bit 1 or 2
 * and asks for a rebind. executeBindings maps bits 1, 2, 4 (activity set) and 8 (full
 * invalidation) onto four view updates. The two listener objects route back-button clicks and
 * refresh gestures to onClick and onRefresh here.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import feedback.RefreshFeedbackCoroutine;
import app.detail.RefreshAction;
import app.ui.adapter2.FeedbackAdapter;
import app.ui3.ViewBindingsKt;

import com.app.R;

import app.coroutine.CoroutineLauncher;

import callback.ClickHandler;
import w4.RefreshActionListener;

import app.feedback.FeedbackHistoryActivity;

import app.model.ads.EmptyStateView;

import java.util.List;

public final class RefreshableListBinding extends ToolbarBaseBinding implements RefreshActionListener.RefreshCallback, ClickHandler.ClickListener {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 8, which is also
     * the bit that attaches the listeners.
     */
    public long dirtyFlags = -1L;
    public final ImageView backButton2;
    public final ClickHandler backClickListener;
    public final SwipeRefreshLayout refreshLayout;
    public final RefreshActionListener refreshListener;
    public final RecyclerView recyclerView;

    static {
        viewIndexMap.put(R.id.clTitle, 4);
        viewIndexMap.put(R.id.tvTitle, 5);
        viewIndexMap.put(R.id.noDataView, 6);
    }

    public RefreshableListBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Seven slots: the title layout, the title text and noDataView are found by id at indices
        // 4 to 6, and the empty-state view goes to the parent.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, null, viewIndexMap));
    }

    private RefreshableListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (EmptyStateView) views[6]);
        ConstraintLayout titleLayout = (ConstraintLayout) views[4];
        TextView titleTextView = (TextView) views[5];
        ((ConstraintLayout) views[0]).setTag(null);
        backButton2 = (ImageView) views[1];
        backButton2.setTag(null);
        refreshLayout = (SwipeRefreshLayout) views[2];
        refreshLayout.setTag(null);
        recyclerView = (RecyclerView) views[3];
        recyclerView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 2 and 1 are passed back to the callbacks, which ignore them. Both listeners are
        // built before invalidateAll, whose pass attaches them.
        refreshListener = new RefreshActionListener(this, 2);
        backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onRefresh(int sourceId) {
        FeedbackHistoryActivity activity = this.activity;
        if (activity != null) {
            // With no activity bound, a refresh gesture does nothing. Otherwise
            // CoroutineLauncher.launch receives the activity, a RefreshFeedbackCoroutine and a
            // RefreshAction on that activity.
            CoroutineLauncher.launch(activity, new RefreshFeedbackCoroutine(1, null), new RefreshAction(activity));
        }
    }

    @Override
    public final void onClick(int sourceId) {
        Activity activity = this.activity;
        if (activity != null) {
            // The back button closes the bound activity, if there is one.
            activity.finish();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        FeedbackHistoryActivity activity = this.activity;
        List items = null;
        boolean refreshing = false;
        FeedbackAdapter adapter = null;
        // Mask 13 means items changed, activity set or full invalidation; 12 means activity set or
        // full; 14 means refreshing changed, activity set or full. For example, when refreshing
        // posts true, only bit 2 is set, so only setSwipeRefreshing runs and the list is not
        // resubmitted.
        if ((dirty & 15L) != 0L) {
            if ((dirty & 13L) != 0L) {
                androidx.lifecycle.LiveData itemsData = null;
                if (activity != null) {
                    itemsData = activity.items;
                }
                // Registering slot 0 again moves the observer onto the current activity's
                // LiveData. With a null activity it drops any earlier observation, and the list
                // receives null.
                updateLiveDataRegistration(0, itemsData);
                if (itemsData != null) {
                    items = (List) itemsData.getValue();
                }
            }
            if ((dirty & 12L) != 0L && activity != null) {
                adapter = activity.adapter;
            }
            if ((dirty & 14L) != 0L) {
                androidx.lifecycle.LiveData refreshingData = null;
                if (activity != null) {
                    refreshingData = activity.refreshing;
                }
                updateLiveDataRegistration(1, refreshingData);
                // A missing LiveData or a null value unboxes to false, so refreshing is bound as
                // false.
                refreshing = androidx.databinding.ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            }
        }
        if ((8L & dirty) != 0L) {
            // Runs only on full invalidation: the listeners never change, so attaching them once
            // is enough.
            ViewBindingsKt.setClickListenerWithDelay(backButton2, 0, backClickListener);
            ViewBindingsKt.setRefreshListener(refreshLayout, refreshListener);
        }
        if ((14L & dirty) != 0L)
            ViewBindingsKt.setSwipeRefreshing(refreshLayout, refreshing);
        if ((12L & dirty) != 0L)
            ViewBindingsKt.setAdapter(recyclerView, adapter);
        if ((dirty & 13L) != 0L)
            ViewBindingsKt.submitList2(recyclerView, items);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default:
                changed = false;
                break;

            case 0:
                androidx.lifecycle.MutableLiveData itemsData = (androidx.lifecycle.MutableLiveData) object;
                // Only field id 0, a whole-value change, marks the slot dirty; returning true
                // makes the library schedule a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 1L;
                    }
                    changed = true;
                }
                break;

            case 1:
                androidx.lifecycle.MutableLiveData refreshingData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 2L;
                    }
                    changed = true;
                }
                break;
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (17 != variableId) {
            handled = false;
        } else {
            // Setting the activity sets bit 4, which makes the next pass read both LiveData
            // values, the adapter and the list again.
            activity = (FeedbackHistoryActivity) value;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        return handled;
    }
}
