/*
 * Binds a movie detail screen to a VideoDetailActivity held in mViewModel, a MainViewModel that
 * supplies vipState, and two list adapters. Setting a variable, or a change in one of five
 * observed LiveData values (vipState, loading, related list, detail, cast), sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings reads the flags once under the lock, derives
 * values only for groups whose bits are set, and pushes them to the views. Swipe-to-refresh and
 * the back icon call back into this binding through onRefresh and onClick, which act on the
 * activity.
 */
package app.databinding;

import app.feedback.BannerAdView;
import app.feedback.VideoDetailActivity;

import app.model.MovieInfo;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import app.coroutine.CoroutineLauncher;

import app.detail.FetchCastAction;
import app.detail.FetchCastError;
import app.detail.FetchDetailAction;
import app.detail.FetchDetailError;
import app.detail.ListRequestLauncher;
import app.detail.TrailerLoader;

import app.ui.adapter2.ActorAdapter;
import app.ui.adapter2.TrailerDetailAdapter;

import app.viewmodel.MainViewModel;

import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;

import adapters.TextBindingAdapter;

import callback.ClickHandler;
import w4.RefreshActionListener;

public final class MovieDetailBinding extends ProfileDetailBinding implements RefreshActionListener.RefreshCallback, ClickHandler.ClickListener {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x10 mark the observed LiveData values (local ids 0 to 4), 0x20 to 0x100 mark
     * the four variables, and 0x200 marks a full rebind. Higher bits are set only inside
     * executeBindings, to record whether the related list, detail, cast and score are present.
     */
    public long mDirtyFlags = -1L;
    public final RecyclerView mboundView13;
    public final TextView mboundView6;
    public final ImageView mboundView8;
    /**
     * Sends refresh gestures on refreshLayout to onRefresh with id 1.
     */
    public final RefreshActionListener mboundView1;
    /**
     * Sends clicks on mboundView8 to onClick with id 2.
     */
    public final ClickHandler mboundView11;

    static {
        // The app bar and the flexbox are found by id into slots 15 and 16. The other slots of the
        // 17 hold the tagged views cast in the constructor below.
        sViewIds.put(R.id.appBarLayout, 15);
        sViewIds.put(R.id.flexbox, 16);
    }

    public MovieDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewIds));
    }

    private MovieDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (CollapsingToolbarLayout) objArr[1], (BannerAdView) objArr[14], (AppBarLayout) objArr[15], (FlexboxLayout) objArr[16],
                (ImageView) objArr[2], (LinearLayout) objArr[7], (RatingBar) objArr[5], (SwipeRefreshLayout) objArr[0],
                (RecyclerView) objArr[9], (TextView) objArr[11], (TextView) objArr[4], (TextView) objArr[10], (TextView) objArr[12],
                (TextView) objArr[3]);
        this.toolbarLayout.setTag(null);
        this.header.setTag(null);
        this.coverImage.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView13 = (RecyclerView) objArr[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (TextView) objArr[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) objArr[8];
        this.mboundView8.setTag(null);
        this.ratingBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.relatedLabel.setTag(null);
        this.descriptionView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks must exist before invalidateAll, because the first pass attaches them
        // under the full-rebind bit 0x200.
        this.mboundView1 = new RefreshActionListener(this, 1);
        this.mboundView11 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onRefresh(int id) {
        // The id is not checked because mboundView1 is the only caller. Nothing happens until the
        // activity variable has been set.
        VideoDetailActivity viewModel = this.mViewModel;
        if (viewModel != null) {
            // Setting loading to true first means the observed loading LiveData sets bit 0x2, and
            // the next pass shows the refresh spinner while the requests run.
            viewModel.loadingLiveData.setValue(Boolean.TRUE);
            // Three requests are launched (detail, cast and trailers), each paired with its own
            // error handler.
            CoroutineLauncher.launch(viewModel, new FetchDetailAction(viewModel, null), new FetchDetailError(viewModel));
            CoroutineLauncher.launch(viewModel, new FetchCastAction(viewModel, null), new FetchCastError(viewModel));
            CoroutineLauncher.launch(viewModel, new TrailerLoader(viewModel, null), new ListRequestLauncher(viewModel));
        }
    }

    @Override
    public final void onClick(int id) {
        // Only the back icon (id 2) is wired to this method, so any click finishes the activity
        // when one is set.
        Activity activity = this.mViewModel;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock the setters use, so a change made
        // during this pass sets a fresh bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActorAdapter clickHandler = this.mClickHandler;
        TrailerDetailAdapter refreshHandler = this.mRefreshHandler;
        VideoDetailActivity viewModel = this.mViewModel;
        MainViewModel ratingChangeHandler = this.mRatingChangeHandler;
        // The default movie drawable is resolved only when the detail group (0x200, 0x80 or 0x8)
        // is dirty, which is the only case in which loadImageInView uses it.
        int placeholder = (dirtyFlags & 0x288L) != 0L ? com.fenvatra.R.drawable.img_default_movie : 0;
        float noRating = 0.0F;
        boolean loading;
        float score;
        String coverUrl;
        int hasCast;
        String subtitle;
        boolean hasDetail;
        String title;
        int hasScore;
        int hasRelated;
        String description;
        List castItems;
        List relatedItems;
        // 0x29e is the union of the four groups that read from viewModel. A pass caused only by
        // vipState or by an adapter skips every LiveData read here.
        if ((0x29eL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x282L) != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loadingLiveData;
                } else {
                    loadingData = null;
                }
                // Registering under local id 1 makes later loading changes come back through
                // onFieldChange as bit 0x2. A null viewModel gives a null LiveData, which unboxes
                // to false.
                updateLiveDataRegistration(1, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            long relatedFlags = dirtyFlags & 0x284L;
            if (relatedFlags != 0L) {
                LiveData relatedData;
                if (viewModel != null) {
                    relatedData = viewModel.relatedLiveData;
                } else {
                    relatedData = null;
                }
                updateLiveDataRegistration(2, relatedData);
                if (relatedData != null) {
                    relatedItems = (List) relatedData.getValue();
                } else {
                    relatedItems = null;
                }
                if (relatedItems != null) {
                    hasRelated = 1;
                } else {
                    hasRelated = 0;
                }
                // Records whether the related list exists as bit 0x800 (present) or 0x400
                // (absent). Later steps then test a single bit.
                if (relatedFlags != 0L) {
                    if (hasRelated != 0) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                relatedItems = null;
                hasRelated = 0;
            }
            long detailFlags = dirtyFlags & 0x288L;
            if (detailFlags != 0L) {
                LiveData detailData;
                if (viewModel != null) {
                    detailData = viewModel.detailLiveData;
                } else {
                    detailData = null;
                }
                updateLiveDataRegistration(3, detailData);
                MovieInfo detail;
                if (detailData != null) {
                    detail = (MovieInfo) detailData.getValue();
                } else {
                    detail = null;
                }
                // With no detail, every text is null and score is 0, which below selects the
                // fallback rating.
                if (detail != null) {
                    subtitle = detail.subtitle;
                    score = detail.score;
                    title = detail.title;
                    coverUrl = detail.coverUrl;
                    description = detail.getDescription();
                } else {
                    score = 0.0F;
                    subtitle = null;
                    coverUrl = null;
                    title = null;
                    description = null;
                }
                if (detail != null) {
                    hasDetail = true;
                } else {
                    hasDetail = false;
                }
                // Records whether the detail exists as bit 0x80000 (present) or 0x40000 (absent).
                // The title visibility check reads it.
                if (detailFlags != 0L) {
                    if (hasDetail) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // A score of 0 or below counts as missing.
                if (score > 0.0F) {
                    hasScore = 1;
                } else {
                    hasScore = 0;
                }
                if ((dirtyFlags & 0x288L) != 0L) {
                    // 40960 is 0x8000|0x2000 and 20480 is 0x4000|0x1000. Only 0x8000 is read
                    // later, to decide whether the score text is built.
                    dirtyFlags |= hasScore != 0 ? 40960L : 20480L;
                }
            } else {
                score = 0.0F;
                subtitle = null;
                coverUrl = null;
                title = null;
                description = null;
                hasDetail = false;
                hasScore = 0;
            }
            long castFlags = dirtyFlags & 0x290L;
            if (castFlags != 0L) {
                LiveData castData;
                if (viewModel != null) {
                    castData = viewModel.castLiveData;
                } else {
                    castData = null;
                }
                updateLiveDataRegistration(4, castData);
                if (castData != null) {
                    castItems = (List) castData.getValue();
                } else {
                    castItems = null;
                }
                if (castItems != null) {
                    hasCast = 1;
                } else {
                    hasCast = 0;
                }
                // Records whether the cast list exists as bit 0x20000 (present) or 0x10000
                // (absent).
                if (castFlags != 0L) {
                    if (hasCast != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                castItems = null;
                hasCast = 0;
            }
        } else {
            score = 0.0F;
            title = null;
            castItems = null;
            subtitle = null;
            coverUrl = null;
            relatedItems = null;
            description = null;
            hasDetail = false;
            hasCast = 0;
            hasRelated = 0;
            hasScore = 0;
            loading = false;
        }
        // 0x301 covers a full rebind, a new MainViewModel and a vipState change.
        long vipFlags = dirtyFlags & 0x301L;
        boolean titleVisible;
        boolean showBanner;
        if (vipFlags != 0L) {
            NonNullLiveData<Boolean> vipState;
            if (ratingChangeHandler != null) {
                vipState = ratingChangeHandler.vipState;
            } else {
                vipState = null;
            }
            updateLiveDataRegistration(0, vipState);
            // A missing or null vipState unboxes to false, so the header banner shows unless the
            // state is true.
            boolean isVip = ViewDataBinding.safeUnbox(vipState != null ? vipState.getValue() : null);
            titleVisible = true;
            showBanner = ViewDataBinding.safeUnbox(!isVip);
        } else {
            titleVisible = true;
            showBanner = false;
        }
        // The score text is built only for a positive score. For example, 8.4F gives "8.4".
        String scoreText = (dirtyFlags & 0x8000L) != 0L ? String.valueOf(score) : null;
        boolean relatedNotEmpty = (dirtyFlags & 0x800L) != 0L && relatedItems != null && relatedItems.size() > 0;
        long detailChanged = dirtyFlags & 0x288L;
        // The bar shows half the score: 8.4 gives 4.2 stars, and a missing score falls back to 6.0
        // / 2 = 3.0 stars.
        float rating = detailChanged != 0L ? (hasScore == 0 ? 6.0F : score) / 2.0F : noRating;
        boolean castNotEmpty = (dirtyFlags & 0x20000L) != 0L && castItems != null && castItems.size() > 0;
        // The title and price rows stay visible only when the detail exists and its title is
        // non-empty.
        if ((dirtyFlags & 0x80000L) == 0L || title == null || title.length() <= 0) {
            titleVisible = false;
        }
        long relatedChanged = dirtyFlags & 0x284L;
        boolean relatedVisible;
        if (relatedChanged != 0L) {
            // The related label shows only for a non-null, non-empty list.
            relatedVisible = hasRelated == 0 ? false : relatedNotEmpty;
        } else {
            relatedVisible = false;
        }
        String ratingText;
        if (detailChanged != 0L) {
            // A missing score shows the text "6.0", which matches the 3.0 stars above. With no
            // detail at all, the rating text and the bar are hidden by hasDetail anyway.
            ratingText = hasScore != 0 ? scoreText : "6.0";
            if (!hasDetail) {
                titleVisible = false;
            }
        } else {
            ratingText = null;
            titleVisible = false;
        }
        long castChanged = dirtyFlags & 0x290L;
        boolean castVisible;
        if (castChanged != 0L) {
            castVisible = hasCast == 0 ? false : castNotEmpty;
        } else {
            castVisible = false;
        }
        // Runs only when bit 0x200 is set, as on the first pass after construction. It attaches
        // the listeners and applies the fixed styling.
        if ((dirtyFlags & 0x200L) != 0L) {
            ViewBindingsKt.clearInsetsListener(this.toolbarLayout);
            LinearLayout infoLayout = this.infoLayout;
            Boolean fit = Boolean.TRUE;
            ViewBindingsKt.setBackgroundStyle(infoLayout, fit, null, null, null, fit, null);
            // Clicks on mboundView8 go through mboundView11 to onClick.
            ViewBindingsKt.setClickListenerWithDelay(this.mboundView8, 0, this.mboundView11);
            ViewBindingsKt.setRefreshListener(this.refreshLayout, this.mboundView1);
            ViewBindingsKt.setBackgroundStyle(this.refreshLayout, null, fit, null, null, null, null);
        }
        if (vipFlags != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.header, showBanner);
        }
        if (detailChanged != 0L) {
            ViewBindingsKt.loadImageInView(this.coverImage, coverUrl, placeholder);
            ViewBindingsKt.setVisibleAnimated(this.mboundView6, hasDetail);
            TextBindingAdapter.setText(this.mboundView6, ratingText);
            ViewBindingsKt.setVisibleAnimated(this.ratingBar, hasDetail);
            RatingBar ratingBar = this.ratingBar;
            // The rating is written only when it differs, which avoids redundant RatingBar
            // updates.
            if (ratingBar.getRating() != rating) {
                ratingBar.setRating(rating);
            }
            ViewBindingsKt.setVisibleAnimated(this.titleView, titleVisible);
            TextBindingAdapter.setText(this.titleView, title);
            TextBindingAdapter.setText(this.subtitleView, subtitle);
            ViewBindingsKt.setVisibleAnimated(this.priceView, titleVisible);
            ViewBindingsKt.setVisibleAnimated(this.descriptionView, hasDetail);
            TextBindingAdapter.setText(this.descriptionView, description);
        }
        // The related adapter is rebound on its own bit 0x40, so replacing it does not re-read any
        // LiveData.
        if ((0x240L & dirtyFlags) != 0L) {
            ViewBindingsKt.setAdapter(this.mboundView13, refreshHandler);
        }
        // The related list is submitted even when it is null or empty. Only the label's visibility
        // depends on its size.
        if (relatedChanged != 0L) {
            ViewBindingsKt.submitList2(this.mboundView13, relatedItems);
            ViewBindingsKt.setVisibleAnimated(this.relatedLabel, relatedVisible);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            // The spinner follows the loading LiveData, which onRefresh sets to true.
            ViewBindingsKt.setSwipeRefreshing(this.refreshLayout, loading);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            ViewBindingsKt.setAdapter(this.recyclerView, clickHandler);
        }
        if (castChanged != 0L) {
            // Unlike the related list, the cast RecyclerView hides itself when the list is null or
            // empty.
            ViewBindingsKt.submitList2(this.recyclerView, castItems);
            ViewBindingsKt.setVisibleAnimated(this.recyclerView, castVisible);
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
            // 512 is bit 0x200. Every group mask in executeBindings includes it, so one pass
            // rebinds everything.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeRatingChangeHandlerVipState((NonNullLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelLoadingLiveData((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelRelatedLiveData((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelDetailLiveData((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelCastLiveData((MutableLiveData) object, fieldId);
    }

    private boolean onChangeRatingChangeHandlerVipState(NonNullLiveData nonNullLiveData, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id is reported as unhandled and
        // leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingLiveData(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelRelatedLiveData(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelDetailLiveData(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelCastLiveData(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            this.mClickHandler = (ActorAdapter) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (40 == variableId) {
            this.mRefreshHandler = (TrailerDetailAdapter) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(40);
            requestRebind();
        } else if (17 == variableId) {
            // Replacing the activity sets bit 0x80. That makes the next pass re-read and
            // re-register the loading, related, detail and cast LiveData.
            this.mViewModel = (VideoDetailActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (16 == variableId) {
            // Bit 0x100 makes the next pass read and register the vipState of the new
            // MainViewModel.
            this.mRatingChangeHandler = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
