/*
 * Binds an actor preview screen: the actor's name, description and image come from a LiveData held
 * by the PreviewActorActivity, section titles from the view model's AccountStrings LiveData, and
 * the movie list adapter from the activity. Setting either variable marks it dirty, LiveData
 * emissions arrive through onFieldChange, and executeBindings recomputes only the groups whose
 * bits are set. One click handler on the ivEmpty view finishes the activity.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.model.AccountStrings;
import app.model.Actor;
import app.filter.PreviewActorActivity;
import app.home.ConcatMovieAdapter;
import app.model.ads.EmptyStateView;
import app.model.ads.ShrinkTextView;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MovieListBinding extends FragmentListBinding implements ClickHandler.ClickListener {
    /**
     * Layout ids that have views but no bindings, placed at slots 9 to 12 of the mapBindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clToolbar, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.tvDes, 11);
        sViewsWithIds.put(R.id.barrier, 12);
    }

    public final TextView titleView;
    public final EmptyStateView pagingView;
    // 返回按钮
    public final ClickHandler clickHandler;
    /**
     * Dirty bits: 0x1 strings LiveData emitted, 0x2 actor LiveData emitted, 0x4 activity set, 0x8
     * view model set, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public MovieListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root, the bound views at 1 to 8 and the four id-only views at 9 to
        // 12, matching the indices read below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MovieListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views passed here become superclass fields; the tag clearing below reaches them through
        // those fields.
        super(bindingComponent, root, (ImageView)bindings[1],
                (ShapeableImageView)bindings[3],
                (SwipeRefreshLayout)bindings[10],
                (RecyclerView)bindings[7],
                (TextView)bindings[11],
                (ShrinkTextView)bindings[5],
                (TextView)bindings[6],
                (TextView)bindings[4]);
        final Barrier barrier = (Barrier)bindings[12];
        final ConstraintLayout view9 = (ConstraintLayout)bindings[9];
        this.ivEmpty.setTag(null);
        this.ivAvatar.setTag(null);
        final ConstraintLayout view0 = (ConstraintLayout)bindings[0];
        view0.setTag(null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag(null);
        this.pagingView = (EmptyStateView)bindings[8];
        this.pagingView.setTag(null);
        this.viewRoot.setTag(null);
        this.mLoader.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // onClick does not check the id, so handler id 1 behaves like any other.
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            mAdapter = (PreviewActorActivity)variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (16 == variableId) {
            mViewModel = (MainViewModel)variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the strings LiveData and slot 1 the actor LiveData, matching the
                // updateLiveDataRegistration calls in executeBindings.
                return onChangeViewModelItemLoading((NonNullLiveData<AccountStrings>) object, fieldId);
            case 1 :
                return onChangeMovieInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemLoading(NonNullLiveData<AccountStrings> ViewModelItemLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMovieInfo(androidx.lifecycle.MutableLiveData MovieInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PreviewActorActivity adapter = this.mAdapter;
        final MainViewModel viewModel = this.mViewModel;
        // 0x16 means actor emitted, activity set or full refresh; 0x14 activity set or full
        // refresh; 0x19 strings emitted, view model set or full refresh. Example: the actor
        // LiveData emitting sets only 0x2, so names and image update while the list adapter is
        // left in place.
        long actorDirty = dirtyFlags & 0x16L;
        long adapterDirty = dirtyFlags & 0x14L;
        long stringsDirty = dirtyFlags & 0x19L;

        Actor movieInfo = null;
        int defaultMovieImage = 0;
        ConcatMovieAdapter homeAdapter = null;
        AccountStrings viewModelItemLoading = null;
        String avatarUrl = null;
        String mLoaderString = null;
        String tvTitleString = null;
        String tvSubtitleString = null;
        String videoPreviewCastTitleString = null;

        if (actorDirty != 0) {
            defaultMovieImage = com.fenvatra.R.drawable.img_default_movie;
            androidx.lifecycle.LiveData movieInfoLiveData = null;
            if (adapter != null) {
                movieInfoLiveData = adapter.actor;
            }
            // Re-registering each pass follows the activity's current actor LiveData and drops the
            // observer when no activity is set.
            updateLiveDataRegistration(1, movieInfoLiveData);
            if (movieInfoLiveData != null) {
                movieInfo = (Actor) movieInfoLiveData.getValue();
            }
            // A null actor leaves name, description and URL null, so the texts are cleared and the
            // avatar load receives a null URL together with the default drawable.
            if (movieInfo != null) {
                tvTitleString = movieInfo.name;
                mLoaderString = movieInfo.description;
                avatarUrl = movieInfo.imageUrl;
            }
            // The adapter is fetched only when the activity changed or on a full refresh, so actor
            // emissions do not re-fetch it; homeAdapter stays null otherwise, but it is applied
            // only under that same mask.
            if ((dirtyFlags & 0x14L) != 0 && adapter != null) {
                homeAdapter = adapter.getMoviesAdapter();
            }
        }

        if (stringsDirty != 0) {
            NonNullLiveData<AccountStrings> viewModelItemLoadingLiveData = null;
            if (viewModel != null) {
                viewModelItemLoadingLiveData = viewModel.accountStrings;
            }
            updateLiveDataRegistration(0, viewModelItemLoadingLiveData);
            if (viewModelItemLoadingLiveData != null) {
                viewModelItemLoading = viewModelItemLoadingLiveData.getValue();
            }
            // With no strings yet, both section titles are bound as null.
            if (viewModelItemLoading != null) {
                tvSubtitleString = viewModelItemLoading.getC_movies();
                videoPreviewCastTitleString = viewModelItemLoading.getVideo_preview_cast_title();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is wired only on a full refresh, which the constructor schedules
            // through invalidateAll.
            ViewBindingsKt.setClickListenerWithDelay(this.ivEmpty, 0, this.clickHandler);
        }
        if (actorDirty != 0) {
            ViewBindingsKt.loadImageInView(this.ivAvatar, avatarUrl, defaultMovieImage);
            TextBindingAdapter.setText(this.mLoader, mLoaderString);
            TextBindingAdapter.setText(this.tvTitle, tvTitleString);
        }

        if (stringsDirty != 0) {
            TextBindingAdapter.setText(this.titleView, videoPreviewCastTitleString);
            TextBindingAdapter.setText(this.tvSubtitle, tvSubtitleString);
        }
        if (adapterDirty != 0) {
            // The same adapter goes to the paging view and to the list view, so both follow one
            // source; a null activity passes null to both.
            this.pagingView.setPagingAdapter(homeAdapter);
            ViewBindingsKt.setAdapter(this.viewRoot, homeAdapter);
        }
    }

    @Override
    public final void onClick(int viewId) {
        // Every click id finishes the activity; with no activity set the click is ignored.
        final Activity adapter = this.mAdapter;
        if(adapter != null) {
            adapter.finish();
        }
    }
}
