package app.ui.binding;

import app.adapter.TrailerViewModel;
import app.callbacks.FollowClickCoroutine;
import app.callbacks.LaunchRequestLambda;
import app.coroutine.CoroutineLauncher;
import app.filter.PreviewDetailActivity;
import callback.ClickHandler;
import callback.RefreshHandler;
import app.account.LoginActivity;
import app.model.MovieInfo;
import adapters.TextBindingAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.model.ads.ShrinkTextView;
import app.viewmodel.MainViewModel;
import app.widget.BannerHolder;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

/**
 * Binds the movie detail screen: header, cover, rating, description, the three lists and the VIP
 * banner. It dispatches clicks and pull-to-refresh through numbered callbacks.
 */
public final class MovieDetailBinding extends ListScreenBinding2 implements ClickHandler.ClickListener, RefreshHandler.CheckedListener {

    /**
     * Views with no bound expression get fixed slots 21 to 26 of the bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public final ConstraintLayout contentLayout_;
    public final ImageView headerLayout;
    public final CollapsingToolbarLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public final ClickHandler mFollowListener;
    public final RefreshHandler mRefreshListener;
    public final ClickHandler mTabListener;
    public final ClickHandler mBackListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x200.
     */
    public long mDirtyFlags = -1L;


    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.appBarLayout, 21);
        VIEW_ID_MAP.put(R.id.scrollView, 22);
        VIEW_ID_MAP.put(R.id.flexbox, 23);
        VIEW_ID_MAP.put(R.id.imgFollow, 24);
        VIEW_ID_MAP.put(R.id.tvFollow, 25);
        VIEW_ID_MAP.put(R.id.textView83, 26);
    }


    public MovieDetailBinding(final DataBindingComponent dataBindingComponent, final View root) {
        // 27 is the bindings array size, so indices 0 to 26. It must stay above the highest slot
        // used, which is 26 in VIEW_ID_MAP.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 27, null, VIEW_ID_MAP));
    }


    private MovieDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot indices must follow the superclass constructor's parameter order. A mismatch fails
        // with a ClassCastException or binds the wrong view.
        super(dataBindingComponent, view, (BannerHolder) bindings[20], (AppBarLayout) bindings[21], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[6], (FlexboxLayout) bindings[23], (ImageView) bindings[3], (ImageView) bindings[7], (ShapeableImageView) bindings[4], (ImageView) bindings[24], (SwipeRefreshLayout) bindings[0], (RecyclerView) bindings[15], (RecyclerView) bindings[19], (RecyclerView) bindings[17], (TextView) bindings[18], (TextView) bindings[11], (TextView) bindings[14], (ShrinkTextView) bindings[12], (TextView) bindings[25], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[9]);
        this.bannerHolder.setTag((Object) null);
        this.followLayout.setTag((Object) null);
        this.topBar.setTag((Object) null);
        this.coverBackground.setTag((Object) null);
        this.backButton.setTag((Object) null);
        this.coverImage.setTag((Object) null);
        this.mboundView0 = (CollapsingToolbarLayout) bindings[1];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag((Object) null);
        this.headerLayout = (ImageView) bindings[5];
        this.headerLayout.setTag((Object) null);
        this.contentLayout_ = (ConstraintLayout) bindings[8];
        this.contentLayout_.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        this.secondList.setTag((Object) null);
        this.firstList.setTag((Object) null);
        this.thirdList.setTag((Object) null);
        this.firstTitle.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.secondTitle.setTag((Object) null);
        this.descText.setTag((Object) null);
        this.ratingText.setTag((Object) null);
        this.thirdTitle.setTag((Object) null);
        this.titleText.setTag((Object) null);
        // Tags the root with this binding under the data binding library's id, so it can be looked
        // up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // These ids are what handleCallback and onRefresh receive: 1 refresh, 2 trailer header, 3
        // back, 4 follow.
        this.mFollowListener = new ClickHandler(this, 4);
        this.mRefreshListener = new RefreshHandler(this, 1);
        this.mTabListener = new ClickHandler(this, 2);
        this.mBackListener = new ClickHandler(this, 3);
        // Runs after the listeners are assigned, because the 0x200 pass installs them on the
        // views.
        this.invalidateAll();
    }


    @Override
    public final void onRefresh(final int sourceId) {
        final TrailerViewModel detailModel = this.detailModel;
        if (detailModel != null) {
            detailModel.refresh();
        }
    }


    @Override
    public final void onClick(final int sourceId) {
        switch(sourceId) {
        case 2:
            final PreviewDetailActivity previewActivity = this.listModel;
            if (previewActivity != null) {
                previewActivity.selectTrailer(0, true);
            }
            break;
        case 3:
            final Activity closingActivity = this.listModel;
            if (closingActivity != null) {
                closingActivity.finish();
            }
            break;
        case 4:
            final PreviewDetailActivity followActivity = this.listModel;
            if (followActivity != null) {
                // A logged-out user is sent to login and nothing is followed.
                if (!MainViewModel.viewModel.isLogin2()) {
                    followActivity.startActivity(new Intent(followActivity, LoginActivity.class));
                }
                else {
                    final MovieInfo value = ((TrailerViewModel) followActivity.getViewModel()).detail.getValue();
                    // Until the detail has loaded, the follow tap is ignored.
                    if (value != null) {
                        CoroutineLauncher.launch(followActivity, new FollowClickCoroutine(value, null), null, new LaunchRequestLambda(value, followActivity), 6);
                    }
                }
            }
            break;
        }
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives mid-pass sets bits for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TrailerViewModel detailModel = this.detailModel;
        final MainViewModel screenModel = this.screenModel;
        float rating = 0.0F;
        boolean hasActors;
        String description;
        String cover;
        String subtitle;
        String name;
        boolean hasDetail;
        boolean noRating;
        List trailers;
        boolean hasTrailersForButton;
        boolean hasTrailers;
        boolean hasTabs;
        boolean refreshing;
        List actors;
        List tabs;
        // 0x277 is the union of the detailModel masks: 0x241 | 0x242 | 0x244 | 0x250 | 0x260. The
        // VIP, screenModel and listModel bits are outside it.
        if ((dirtyFlags & 0x277L) != 0L) {
            // 0x241 = 0x200 full invalidation | 0x40 detailModel replaced | 0x1 actors changed.
            final long actorsFlags = dirtyFlags & 0x241L;
            if (actorsFlags != 0L) {
                androidx.lifecycle.LiveData actorsData;
                if (detailModel != null) {
                    actorsData = detailModel.tabs;
                }
                else {
                    actorsData = null;
                }
                // Slot 0 matches case 0 in s, which sets 0x1. Each later slot n likewise maps to
                // bit 1 << n.
                this.updateLiveDataRegistration(0, actorsData);
                if (actorsData != null) {
                    actors = (List) actorsData.getValue();
                }
                else {
                    actors = null;
                }
                // This is only a null check, so an empty list still counts. Emptiness is tested
                // later, behind the 0x2000 marker.
                hasActors = actors != null;
                if (actorsFlags != 0L) {
                    if (hasActors) {
                        // Marker bits from 0x400 upward go only into the local copy and are read
                        // further down in this same pass.
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                hasActors = false;
                actors = null;
            }
            final long detailFlags = dirtyFlags & 0x242L;
            if (detailFlags != 0L) {
                androidx.lifecycle.LiveData detailData;
                if (detailModel != null) {
                    detailData = detailModel.detail;
                }
                else {
                    detailData = null;
                }
                this.updateLiveDataRegistration(1, detailData);
                MovieInfo movie;
                if (detailData != null) {
                    movie = (MovieInfo) detailData.getValue();
                }
                else {
                    movie = null;
                }
                if (movie != null) {
                    description = movie.description;
                    cover = movie.cover;
                    subtitle = movie.getSubtitle();
                    rating = movie.rating;
                    name = movie.getTitleText();
                }
                else {
                    rating = 0.0F;
                    description = null;
                    cover = null;
                    subtitle = null;
                    name = null;
                }
                hasDetail = movie != null;
                if (detailFlags != 0L) {
                    if (hasDetail) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // A missing movie also leaves rating at 0.0F, so noRating is true then too.
                noRating = rating == 0.0F;
                if ((dirtyFlags & 0x242L) != 0L) {
                    if (noRating) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            else {
                noRating = false;
                description = null;
                hasDetail = false;
                cover = null;
                subtitle = null;
                name = null;
            }
            final long tabsFlags = dirtyFlags & 0x244L;
            if (tabsFlags != 0L) {
                androidx.lifecycle.LiveData tabsData;
                if (detailModel != null) {
                    tabsData = detailModel.actors;
                }
                else {
                    tabsData = null;
                }
                this.updateLiveDataRegistration(2, tabsData);
                if (tabsData != null) {
                    tabs = (List) tabsData.getValue();
                }
                else {
                    tabs = null;
                }
                hasTabs = tabs != null;
                if (tabsFlags != 0L) {
                    if (hasTabs) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            else {
                tabs = null;
                hasTabs = false;
            }
            if ((dirtyFlags & 0x250L) != 0L) {
                androidx.lifecycle.LiveData refreshingData;
                if (detailModel != null) {
                    refreshingData = detailModel.refreshing;
                }
                else {
                    refreshingData = null;
                }
                this.updateLiveDataRegistration(4, refreshingData);
                // A null LiveData or null value unboxes to false, so the spinner stops.
                refreshing = safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            }
            else {
                refreshing = false;
            }
            final long trailersFlags = dirtyFlags & 0x260L;
            if (trailersFlags != 0L) {
                androidx.lifecycle.LiveData trailersData;
                if (detailModel != null) {
                    trailersData = detailModel.trailers;
                }
                else {
                    trailersData = null;
                }
                this.updateLiveDataRegistration(5, trailersData);
                if (trailersData != null) {
                    trailers = (List) trailersData.getValue();
                }
                else {
                    trailers = null;
                }
                hasTrailers = trailers != null;
                hasTrailersForButton = trailers != null;
                if (trailersFlags != 0L) {
                    // 131072 is 0x20000 and 65536 is 0x10000. Below, 524288 is 0x80000 and 262144
                    // is 0x40000. The check at 0xa0000 accepts either has-trailers marker.
                    dirtyFlags |= hasTrailers ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x260L) != 0L) {
                    dirtyFlags |= hasTrailersForButton ? 524288L : 262144L;
                }
            }
            else {
                trailers = null;
                hasTrailers = false;
                hasTrailersForButton = false;
            }
        }
        else {
            trailers = null;
            tabs = null;
            refreshing = false;
            noRating = false;
            description = null;
            hasDetail = false;
            actors = null;
            hasActors = false;
            cover = null;
            subtitle = null;
            hasTrailers = false;
            name = null;
            hasTabs = false;
            hasTrailersForButton = false;
        }
        // The placeholder drawable is only needed when the cover is rebound under this same mask.
        final long detailFlags = dirtyFlags & 0x242L;
        int defaultCover;
        if (detailFlags != 0L) {
            defaultCover = com.fenvatra.R.drawable.img_default_movie;
        }
        else {
            defaultCover = 0;
        }
        // 0x308 = 0x200 full invalidation | 0x100 screenModel replaced | 0x8 VIP state changed.
        final long vipFlags = dirtyFlags & 0x308L;
        boolean descVisible;
        boolean bannerVisible;
        if (vipFlags != 0L) {
            NonNullLiveData<Boolean> vipState;
            if (screenModel != null) {
                vipState = screenModel.vipStateState;
            }
            else {
                vipState = null;
            }
            this.updateLiveDataRegistration(3, vipState);
            final boolean vip = safeUnbox(vipState != null ? vipState.getValue() : null);
            descVisible = true;
            // The banner shows only for non-VIP users. A missing VIP state unboxes to false, so
            // the banner shows.
            bannerVisible = safeUnbox(!vip);
        }
        else {
            descVisible = true;
            bannerVisible = false;
        }
        // Empty lists count as absent here, so their section stays hidden.
        final boolean actorsNotEmpty = (dirtyFlags & 0x2000L) != 0L && actors != null && actors.size() > 0;
        final boolean tabsNotEmpty = (dirtyFlags & 0x200000L) != 0L && tabs != null && tabs.size() > 0;
        // A non-zero rating prints as the float does, e.g. 7.5F gives "7.5".
        String ratingLabel = (dirtyFlags & 0x400L) != 0L ? String.valueOf(rating) : null;
        boolean trailersNotEmpty;
        if ((dirtyFlags & 0xa0000L) != 0L && trailers != null && trailers.size() > 0) {
            trailersNotEmpty = true;
        }
        else {
            trailersNotEmpty = false;
        }
        // The description shows only when a movie is loaded and its text is non-empty.
        if ((dirtyFlags & 0x8000L) == 0L || description == null || description.length() <= 0) {
            descVisible = false;
        }
        if (detailFlags != 0L) {
            // a rating of zero is shown as 6.0
            if (noRating) {
                ratingLabel = "6.0";
            }
            if (!hasDetail) {
                descVisible = false;
            }
        }
        else {
            // These values are used only under detailFlags, so they never reach a view here.
            descVisible = false;
            ratingLabel = null;
        }
        final long actorsFlags = dirtyFlags & 0x241L;
        boolean actorsVisible;
        if (actorsFlags != 0L) {
            actorsVisible = !hasActors ? false : actorsNotEmpty;
        }
        else {
            actorsVisible = false;
        }
        final long trailersFlags = dirtyFlags & 0x260L;
        boolean trailerListVisible;
        boolean trailerButtonVisible;
        if (trailersFlags != 0L) {
            if (hasTrailers) {
                trailerListVisible = trailersNotEmpty;
            }
            else {
                trailerListVisible = false;
            }
            trailerButtonVisible = !hasTrailersForButton ? false : trailersNotEmpty;
        }
        else {
            trailerButtonVisible = false;
            trailerListVisible = false;
        }
        final long tabsFlags = dirtyFlags & 0x244L;
        boolean tabsVisible;
        if (tabsFlags != 0L) {
            tabsVisible = !hasTabs ? false : tabsNotEmpty;
        }
        else {
            tabsVisible = false;
        }
        if (vipFlags != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.bannerHolder, bannerVisible);
        }
        // Only invalidateAll sets 0x200, so listeners, window insets and toolbar setup run once
        // per full invalidation.
        if ((dirtyFlags & 0x200L) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay(this.followLayout, 0, this.mFollowListener);
            final ConstraintLayout topBar = this.topBar;
            final Boolean enabled = Boolean.TRUE;
            ViewBindingsKt.setBackgroundStyle(topBar, enabled, null, null, null, enabled, null);
            ViewBindingsKt.setClickListenerWithDelay(this.backButton, 0, this.mBackListener);
            ViewBindingsKt.clearInsetsListener(this.mboundView0);
            ViewBindingsKt.setBackgroundStyle(this.mboundView1, null, null, null, null, enabled, null);
            ViewBindingsKt.setClickListenerWithDelay(this.headerLayout, 0, this.mTabListener);
            ViewBindingsKt.setBackgroundStyle(this.contentLayout_, null, enabled, null, null, null, null);
            ViewBindingsKt.setRefreshListener(this.refreshLayout, this.mRefreshListener);
            ViewBindingsKt.setBackgroundStyle(this.refreshLayout, null, enabled, null, null, null, null);
        }
        if (detailFlags != 0L) {
            ViewBindingsKt.loadImageInView(this.coverBackground, cover, defaultCover);
            ViewBindingsKt.loadImageInView(this.coverImage, cover, defaultCover);
            // Subtitle and rating are shown whenever a movie is loaded, even if the subtitle is
            // null.
            ViewBindingsKt.setVisibleAnimated(this.subtitleText, hasDetail);
            TextBindingAdapter.setText(this.subtitleText, subtitle);
            ViewBindingsKt.setVisibleAnimated(this.descText, descVisible);
            TextBindingAdapter.setText(this.descText, description);
            ViewBindingsKt.setVisibleAnimated(this.ratingText, hasDetail);
            TextBindingAdapter.setText(this.ratingText, ratingLabel);
            TextBindingAdapter.setText(this.titleText, name);
        }
        if (trailersFlags != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.headerLayout, trailerButtonVisible);
            // Items are set even when the list is hidden. A null list is passed through as is.
            ViewBindingsKt.submitList2(this.thirdList, trailers);
            ViewBindingsKt.setVisibleAnimated(this.thirdList, trailerListVisible);
            ViewBindingsKt.setVisibleAnimated(this.thirdTitle, trailerListVisible);
        }
        if ((dirtyFlags & 0x250L) != 0L) {
            ViewBindingsKt.setSwipeRefreshing(this.refreshLayout, refreshing);
        }
        if (tabsFlags != 0L) {
            ViewBindingsKt.submitList2(this.secondList, tabs);
            ViewBindingsKt.setVisibleAnimated(this.secondList, tabsVisible);
            ViewBindingsKt.setVisibleAnimated(this.secondTitle, tabsVisible);
        }
        if (actorsFlags != 0L) {
            ViewBindingsKt.submitList2(this.firstList, actors);
            ViewBindingsKt.setVisibleAnimated(this.firstTitle, actorsVisible);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }


    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
        case 0: {
            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        }
        case 1: {
            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        case 2: {
            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    changed = true;
                }
            }
            return changed;
        }
        case 3: {
            final NonNullLiveData liveData = (NonNullLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    changed = true;
                }
            }
            return changed;
        }
        case 4: {
            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    changed = true;
                }
            }
            return changed;
        }
        case 5: {
            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    changed = true;
                }
            }
            return changed;
        }
        default:
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (44 == n) {
            this.detailModel = (TrailerViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(44);
            this.requestRebind();
        }
        else if (17 == n) {
            this.listModel = (PreviewDetailActivity) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(17);
            this.requestRebind();
        }
        else if (16 == n) {
            this.screenModel = (MainViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }
}
