/*
 * Binds a refreshable list layout to a FeedPresenter, a MainViewModel, an adapter and a layout
 * manager, and sends the layout's clicks, pull-to-refresh and load-more events back to the
 * presenter. Each input change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under a lock, re-reads only the sources whose bits are set, and
 * writes the results into the views. The presenter's six LiveData and the view model's strings
 * occupy observation slots 0 to 6, and their changes come back through onFieldChange as bits 0x1
 * to 0x40.
 */
package app.ui.binding

import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedPresenter
import app.filter.PlayerActivity
import app.home.HomeAdapter
import callback.ClickHandler
import app.ui.handler.LoadMoreHandler
import callback.RefreshHandler
import app.ui3.NonNullLiveData
import app.ui3.addMultiListener
import app.ui3.autoRefresh
import app.ui3.finishRefresh
import app.ui3.setAdapter
import app.ui3.setClickListenerWithDelay
import app.ui3.setLoadMoreListener
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import adapters.TextBindingAdapter
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Keeps the root layout and the retry button, which the superclass does not take, and implements
 * the three callback interfaces so the handlers built in init can call back into this binding.
 */
class DetailPageBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : RefreshListBinding(
    component,
    view,
    bindings[7] as Button,
    bindings[5] as ConstraintLayout,
    bindings[4] as ImageView,
    bindings[3] as RecyclerView,
    bindings[1] as SmartRefreshLayout,
    bindings[6] as TextView
), ClickHandler.ClickListener, RefreshHandler.CheckedListener, LoadMoreHandler.LoadMoreListener {
    /**
     * Bits are 0x1 isRefreshing, 0x2 strings, 0x4 startRefresh, 0x8 htmlText, 0x10 isEmpty, 0x20
     * movies, 0x40 hasMore, 0x80 layoutManager, 0x100 presenter, 0x200 viewModel, 0x400
     * adapterState and 0x800 full rebind; init replaces the starting -1 with 0x800.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Taken from slot 2 of the mapped views; its text and visibility are set in executeBindings.
     */
    @JvmField
    val retry: Button
    /**
     * The number given to each click handler matches a case in onClick: 5 watch now, 3 retry, 4
     * close; all handlers are created once in init.
     */
    @JvmField
    val watchNowListener: ClickHandler
    @JvmField
    val retryListener: ClickHandler
    @JvmField
    val refreshListener: RefreshHandler
    @JvmField
    val closeListener: ClickHandler
    @JvmField
    val loadMoreListener: LoadMoreHandler

    /**
     * Maps the inflated layout into eight view slots, then passes the array to the private
     * constructor, which hands slots 1 and 3 to 7 to the superclass by index.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, null)
    )

    /**
     * Resets the tags of the bound views, then stores this binding on the root view under the
     * dataBinding id.
     */
    init {
        tvWatchNow.setTag(null)
        contentLayout.setTag(null)
        ivClose.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        retry = bindings[2] as Button
        retry.setTag(null)
        recyclerView.setTag(null)
        refreshLayout.setTag(null)
        tvPlayRecord.setTag(null)
        view.setTag(R.id.dataBinding, this)
        watchNowListener = ClickHandler(this, 5)
        retryListener = ClickHandler(this, 3)
        refreshListener = RefreshHandler(this, 1)
        closeListener = ClickHandler(this, 4)
        loadMoreListener = LoadMoreHandler(this, 2)
        // Sets only bit 0x800, which every mask in executeBindings contains, so the first pass
        // updates every view and attaches the listeners.
        invalidateAll()
    }

    /**
     * Each case does nothing while no presenter is set. Close clears htmlText, which through bit
     * 0x8 hides the play-record panel, and turns the preference off. Watch now opens the player
     * only if a movie is selected.
     */
    override fun onClick(i: Int) {
        val fragment: FeedPresenter?
        when (i) {
            3 -> {
                fragment = presenter
                fragment?.refresh(true)
            }
            4 -> {
                fragment = presenter
                if (fragment != null) {
                    fragment.htmlText.setValue(null)
                    UserPreferences.showPlayRecord = false
                }
            }
            5 -> {
                fragment = presenter
                if (fragment != null) {
                    val movieInfo = fragment.selectedMovie
                    if (movieInfo != null) {
                        PlayerActivity.PlayerLauncher.start(
                            fragment.requireActivity(),
                            movieInfo.id,
                            title = movieInfo.title
                        )
                    }
                }
            }
        }
    }

    /**
     * Asks for the page after the current one: with currentPage 2 this calls loadPage(3, false).
     */
    override fun onLoadMore() {
        val fragment = presenter
        if (fragment != null) {
            fragment.loadPage(fragment.currentPage + 1, false)
        }
    }

    /**
     * Pull-to-refresh does the same as the retry button; the argument is ignored.
     */
    override fun onRefresh(i: Int) {
        val fragment = presenter
        fragment?.refresh(true)
    }

    public override fun executeBindings() {
        // Reading and clearing happen in one locked step, so a change that arrives while views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val layoutManager2 = layoutManager
        val fragment = presenter
        val mainViewModel = viewModel
        val homeAdapter = adapterState
        // Set by a new layoutManager (0x80) or a full rebind (0x800).
        val layoutManagerFlags = 0x880L and dirtyFlags
        var refreshingState = false
        var startRefresh = false
        var playRecordText: Spanned? = null
        var hasPlayRecord = false
        var empty = false
        var movies: List<*>? = null
        var hasMore = false
        // 0x97d joins every presenter LiveData bit with 0x100 and 0x800. For example,
        // setVariable(17, p) sets 0x100, which each inner mask from 0x901 to 0x940 contains, so
        // all six slots move to the new presenter's LiveData.
        if ((0x97dL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x901L) != 0L) {
                val liveData = fragment?.isRefreshing
                // Moves slot 0 to the current presenter's LiveData, or clears it when there is no
                // presenter; safeUnbox turns a missing value into false.
                updateLiveDataRegistration(0, liveData)
                refreshingState = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x904L) != 0L) {
                val liveData = fragment?.startRefresh
                updateLiveDataRegistration(2, liveData)
                startRefresh = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x908L) != 0L) {
                // hasPlayRecord is true exactly when htmlText holds text, so setting it to null
                // hides the panel and the close icon.
                val liveData = fragment?.htmlText
                updateLiveDataRegistration(3, liveData)
                playRecordText = liveData?.value as Spanned?
                hasPlayRecord = playRecordText != null
            }
            if ((dirtyFlags and 0x910L) != 0L) {
                val liveData = fragment?.isEmpty
                updateLiveDataRegistration(4, liveData)
                empty = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x920L) != 0L) {
                val liveData = fragment?.movies
                updateLiveDataRegistration(5, liveData)
                movies = liveData?.value as List<*>?
            }
            if ((dirtyFlags and 0x940L) != 0L) {
                val liveData = fragment?.hasMore
                updateLiveDataRegistration(6, liveData)
                hasMore = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
        }
        // Set by the strings LiveData (0x2), a new viewModel (0x200) or a full rebind.
        val stringsFlags = 0xa02L and dirtyFlags
        var retryText: String? = null
        var watchNowText: String? = null
        if (stringsFlags != 0L) {
            val countriesState = mainViewModel?.countriesState
            updateLiveDataRegistration(1, countriesState)
            val strings = countriesState?.value
            // A null strings value leaves both texts null, and they are still written below.
            if (strings != null) {
                watchNowText = strings.home_watch_now
                retryText = strings.c_retry
            }
        }
        val adapterFlags = dirtyFlags and 0xc00L
        if (stringsFlags != 0L) {
            TextBindingAdapter.setText(tvWatchNow, watchNowText)
            TextBindingAdapter.setText(retry, retryText)
        }
        // 0x800 is only set by invalidateAll, so listeners are attached on a full rebind
        if ((0x800L and dirtyFlags) != 0L) {
            tvWatchNow.setClickListenerWithDelay(0, watchNowListener)
            ivClose.setClickListenerWithDelay(0, closeListener)
            retry.setClickListenerWithDelay(0, retryListener)
            refreshLayout.addMultiListener(refreshListener)
            refreshLayout.setLoadMoreListener(loadMoreListener)
        }
        if ((dirtyFlags and 0x908L) != 0L) {
            contentLayout.setVisibleAnimated(hasPlayRecord)
            ivClose.setVisibleAnimated(hasPlayRecord)
            TextBindingAdapter.setText(tvPlayRecord, playRecordText)
        }
        if ((0x910L and dirtyFlags) != 0L) {
            // Retry is shown only while the list reports empty; a null value counts as false.
            retry.setVisibleAnimated(empty)
        }
        // Set by a new adapterState (0x400) or a full rebind.
        if (adapterFlags != 0L) {
            setAdapter(recyclerView, homeAdapter)
        }
        if ((0x920L and dirtyFlags) != 0L) {
            submitList2(recyclerView, movies)
        }
        if (layoutManagerFlags != 0L) {
            recyclerView.setLayoutManager(layoutManager2)
        }
        if ((dirtyFlags and 0x904L) != 0L) {
            refreshLayout.autoRefresh(startRefresh)
        }
        // The header and footer are closed only when isRefreshing is false or null. While it is
        // true nothing is called, so a running refresh keeps its indicator.
        if ((dirtyFlags and 0x901L) != 0L) {
            if (!refreshingState) refreshLayout.finishRefresh().finishLoadMore()
        }
        if ((dirtyFlags and 0x940L) != 0L) {
            // Load-more is enabled only while hasMore is true; null disables it.
            refreshLayout.setEnableLoadMore(hasMore)
        }
    }

    /**
     * True while any bit is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits instead of adding to them; 0x800 alone is enough because
            // every apply mask contains it.
            mDirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * Maps observation slot i1 to its dirty bit: slots 0 to 6 give 0x1 to 0x40. Each cast throws
     * if the object has another type, and its result is unused. Only notifications with field id 0
     * mark the binding dirty; any other id or an unknown slot returns false and leaves the flags
     * unchanged.
     */
    override fun onFieldChange(i1: Int, o: Any?, i2: Int): Boolean {
        val flag = when (i1) {
            0 -> {
                o as MutableLiveData<*>?
                1L
            }
            1 -> {
                o as NonNullLiveData<*>?
                2L
            }
            2 -> {
                o as MutableLiveData<*>?
                4L
            }
            3 -> {
                o as MutableLiveData<*>?
                8L
            }
            4 -> {
                o as MutableLiveData<*>?
                0x10L
            }
            5 -> {
                o as MutableLiveData<*>?
                0x20L
            }
            6 -> {
                o as MutableLiveData<*>?
                0x40L
            }
            else -> return false
        }
        if (i2 != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        return true
    }

    /**
     * Stores a variable by id and sets its bit: 27 is layoutManager 0x80, 17 is presenter 0x100,
     * 16 is viewModel 0x200, and 3 is adapterState 0x400. Unknown ids return false and leave the
     * flags unchanged.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        when {
            27 == i -> {
                layoutManager = obj as RecyclerView.LayoutManager?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                notifyPropertyChanged(27)
                requestRebind()
            }
            17 == i -> {
                presenter = obj as FeedPresenter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                notifyPropertyChanged(17)
                requestRebind()
            }
            16 == i -> {
                viewModel = obj as MainViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                notifyPropertyChanged(16)
                requestRebind()
            }
            3 == i -> {
                adapterState = obj as HomeAdapter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                notifyPropertyChanged(3)
                requestRebind()
            }
            else -> return false
        }
        return true
    }
}
