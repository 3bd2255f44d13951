/*
 * Concrete detail-panel binding. It shows the selected actor from the MovieDetailViewModel: the
 * cover image plus two text views. It gives the movie state's actor loader to both the paging view
 * and the RecyclerView, and labels the description view from the MainViewModel strings. Two
 * LiveData are observed, strings in slot 0 and the selected actor in slot 1. Setters and LiveData
 * changes set dirty bits; executeBindings then recomputes only the groups whose bits overlap its
 * masks. A click on the poster calls showActors(false) on the current movie state.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.adapter.MovieDetailViewModel;
import app.model.AccountStrings;
import app.model.Actor;
import app.ui.adapter3.MovieAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;
import app.model.ads.EmptyStateView;
import app.model.ads.ExtraView;
import app.model.ads.ShrinkTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ExpandableDetailBinding extends DetailBinding2 implements ClickHandler.ClickListener {

    /**
     * Slots 8 to 12 of the thirteen-slot array hold views without binding expressions, found by
     * id; the rest are found by their binding tags.
     */
    public static final SparseIntArray VIEW_IDS;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refreshLayout, 8);
        VIEW_IDS.put(R.id.scrollView, 9);
        VIEW_IDS.put(R.id.tvExpandableDes, 10);
        VIEW_IDS.put(R.id.tvDes, 11);
        VIEW_IDS.put(R.id.barrier, 12);
    }

    public final ClickHandler clickListener;
    public final EmptyStateView pagingView;

    // Dirty bits: 1 = strings, 2 = selected actor, 4 = movie state, 8 = view model, 16 = full rebind.
    public long pendingFlags = -1L;

    public ExpandableDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 13, null, VIEW_IDS
        ));
    }

    /**
     * The slot order is not the parameter order of the base constructor. Slot 11 becomes
     * titleView, slot 10 expandableView, slot 9 extraView and slot 8 refreshLayout, so reordering
     * either side breaks the casts.
     */
    private ExpandableDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ImageView) bindings[2],
                (ShapeableImageView) bindings[3],
                (SwipeRefreshLayout) bindings[8],
                (RecyclerView) bindings[6],
                (ExtraView) bindings[9],
                (TextView) bindings[11],
                (ShrinkTextView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[4]
        );

        posterImage.setTag(null);
        coverImage.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Slot 7 is kept only here, because executeBindings passes it the paging adapter.
        pagingView = (EmptyStateView) bindings[7];
        pagingView.setTag(null);

        recyclerView.setTag(null);
        descriptionView.setTag(null);

        subtitleView.setTag(null);
        ratingView.setTag(null);

        Barrier barrier = (Barrier) bindings[12];

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Only one click source exists, so onClick never checks the id.
        clickListener = new ClickHandler(this, 1);

        // Sets the full-rebind bit 16 so the first pass runs every group below.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        switch (localFieldId) {
            case 0:
                NonNullLiveData<?> strings = (NonNullLiveData<?>) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                MutableLiveData selectedActor = (MutableLiveData) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (44 == variableId) {
            setMovieState((MovieDetailViewModel) value);
        } else if (16 == variableId) {
            setViewModel((MainViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setMovieState(MovieDetailViewModel movieState) {
        this.movieState = movieState;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        LiveData liveData = null;
        app.home.ConcatMovieAdapter adapter = null;
        NonNullLiveData<AccountStrings> strings = null;
        AccountStrings stringsValue = null;
        String moviesLabel = null;
        String imageUrl = null;
        String title = null;
        Actor data = null;
        int placeholder = 0;

        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        MovieDetailViewModel movieState = this.movieState;
        MainViewModel viewModel = this.viewModel;

        // Mask 22 is bits 2, 4 and 16. The selected actor is re-read when it changes, when the
        // movie state is replaced, or on a full rebind. A null movie state unregisters slot 1 and
        // leaves the URL and title null, so only the placeholder shows.
        if ((flags & 22L) != 0) {

            placeholder = com.fenvatra.R.drawable.img_default_movie;

            // Mask 20 (bits 4 and 16) narrows this further. With only bit 2 set, flags are 2 and 2
            // & 20 = 0, so the adapter stays null here. It is also not pushed below, which leaves
            // the current adapter on the list.
            if ((flags & 20L) != 0 && movieState != null) {
                adapter = movieState.actorLoader;
            }
            if (movieState != null) {
                liveData = movieState.selectedActor;
            }
            updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                data = (Actor) liveData.getValue();
            }
            if (data != null) {
                imageUrl = data.imageUrl;
                title = data.title;
            }
        }

        // Mask 25 is bits 1, 8 and 16: the strings LiveData changed, the view model was replaced,
        // or a full rebind. Each pass re-registers slot 0 against the current view model's
        // strings.
        if ((flags & 25L) != 0) {

            if (viewModel != null) {
                strings = viewModel.countriesState;
            }
            updateLiveDataRegistration(0, strings);
            if (strings != null) {
                stringsValue = strings.getValue();
            }
            if (stringsValue != null) {
                moviesLabel = stringsValue.getC_movies();
            }
        }

        // The listener reads the movie state at click time, so it is attached only once, on the
        // full rebind.
        if ((flags & 16L) != 0)
            ViewBindingsKt.setClickListenerWithDelay(
                    posterImage,
                    0,
                    clickListener
            );

        if ((flags & 22L) != 0) {

            ViewBindingsKt.loadImageInView(
                    coverImage,
                    imageUrl,
                    placeholder
            );

            TextBindingAdapter.setText(subtitleView, title);
            TextBindingAdapter.setText(ratingView, title);
        }

        if ((flags & 20L) != 0) {
            pagingView.setPagingAdapter(adapter);
            ViewBindingsKt.setAdapter(recyclerView, adapter);
        }

        if ((flags & 25L) != 0) {
            TextBindingAdapter.setText(descriptionView, moviesLabel);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        MovieDetailViewModel adapter = movieState;
        if (adapter != null) {
            adapter.showActors(false);
        }
    }

}
