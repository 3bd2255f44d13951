/*
 * Binds a channel list layout to a ChannelListActivity held in keyListener, a MainViewModel and a
 * ChannelAdapter, and sends back-icon, retry, pull-to-refresh and load-more events to that
 * activity. The activity's six LiveData and the view model's strings occupy observation slots 0 to
 * 6, and their changes set dirty bits 0x1 to 0x40 through onFieldChange. setVariable sets bits
 * 0x80 to 0x200, and invalidateAll sets 0x400. executeBindings takes and clears the bits under a
 * lock, reads only the sources behind set bits, and then updates the views, so several changes are
 * handled in one pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.filter.ChannelListActivity
import app.ui.adapter3.ChannelAdapter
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
import com.b.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Keeps the root layout and the retry button in addition to the views the superclass takes; slot
 * 6, the title bar, is filled through sViewsWithIds.
 */
class ListScreenBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ChannelListBinding(
    component,
    view,
    bindings[6] as ConstraintLayout,
    bindings[1] as ImageView,
    bindings[5] as RecyclerView,
    bindings[3] as SmartRefreshLayout,
    bindings[2] as TextView
), ClickHandler.ClickListener, LoadMoreHandler.LoadMoreListener, RefreshHandler.CheckedListener {
    /**
     * Bits are 0x1 noMoreData, 0x2 channelName, 0x4 strings, 0x8 channels, 0x10 loadingState, 0x20
     * refreshing, 0x40 hasPreviousPage, 0x80 activity, 0x100 viewModel, 0x200 adapter and 0x400
     * full rebind; init replaces the starting -1 with 0x400.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val retry: Button
    /**
     * The click handler numbers match cases in onClick: 1 is back and 4 is retry. All four
     * handlers are attached once, on a full rebind.
     */
    @JvmField
    val backListener: ClickHandler
    @JvmField
    val loadMoreListener: LoadMoreHandler
    @JvmField
    val retryListener: ClickHandler
    @JvmField
    val refreshListener: RefreshHandler

    /**
     * Maps seven view slots; without sViewsWithIds the title bar would not be placed in slot 6.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds)
    )

    /**
     * Resets the tags of the bound views, then stores this binding on the root view.
     */
    init {
        ivIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        retry = bindings[4] as Button
        retry.setTag(null)
        (recyclerView as RecyclerView).setTag(null)
        (refreshLayout as SmartRefreshLayout).setTag(null)
        tvTitle.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        backListener = ClickHandler(this, 1)
        loadMoreListener = LoadMoreHandler(this, 3)
        retryListener = ClickHandler(this, 4)
        refreshListener = RefreshHandler(this, 2)
        // Schedules the first full rebind through bit 0x400.
        invalidateAll()
    }

    /**
     * Back finishes the activity and retry reloads page 0. Nothing happens while keyListener is
     * null, and a keyListener of any other type makes the cast throw.
     */
    override fun onClick(i: Int) {
        val channelListActivity: ChannelListActivity?
        when (i) {
            1 -> {
                channelListActivity = keyListener as ChannelListActivity?
                channelListActivity?.finish()
            }
            4 -> {
                channelListActivity = keyListener as ChannelListActivity?
                channelListActivity?.loadChannelPage(0)
            }
        }
    }

    /**
     * Always passes 1, while refresh and retry pass 0.
     */
    override fun onLoadMore() {
        val channelListActivity = keyListener as ChannelListActivity?
        channelListActivity?.loadChannelPage(1)
    }

    /**
     * Does the same as retry; the argument is ignored.
     */
    override fun onRefresh(i: Int) {
        val channelListActivity = keyListener as ChannelListActivity?
        channelListActivity?.loadChannelPage(0)
    }

    public override fun executeBindings() {
        // Reading and clearing happen in one locked step, so later changes set fresh bits and are
        // not lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val channelListActivity = keyListener as ChannelListActivity?
        val mainViewModel = viewModel
        val adapter = data as ChannelAdapter?
        var noMoreData = false
        var channelName: String? = null
        var channels: List<*>? = null
        var loading = false
        var refreshing = false
        var hasPreviousPage = false
        // 0x4fb is every activity LiveData bit plus 0x80 and 0x400; 0x4 is left out because the
        // strings come from the view model. For example, a new activity sets 0x80, which each
        // inner mask from 0x481 to 0x4c0 contains, so all six slots move to its LiveData.
        if ((0x4fbL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x481L) != 0L) {
                val liveData = channelListActivity?.noMoreData
                // With no activity, the slot is cleared and safeUnbox yields false.
                updateLiveDataRegistration(0, liveData)
                noMoreData = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x482L) != 0L) {
                val liveData = channelListActivity?.channelName
                updateLiveDataRegistration(1, liveData)
                channelName = liveData?.value as String?
            }
            if ((dirtyFlags and 0x488L) != 0L) {
                val liveData = channelListActivity?.channels
                updateLiveDataRegistration(3, liveData)
                channels = liveData?.value as List<*>?
            }
            if ((dirtyFlags and 0x490L) != 0L) {
                val liveData = channelListActivity?.loadingState
                updateLiveDataRegistration(4, liveData)
                loading = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x4a0L) != 0L) {
                val liveData = channelListActivity?.refreshing
                updateLiveDataRegistration(5, liveData)
                refreshing = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x4c0L) != 0L) {
                val liveData = channelListActivity?.hasPreviousPage
                updateLiveDataRegistration(6, liveData)
                hasPreviousPage = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
        }
        // Set by the strings LiveData (0x4), a new viewModel (0x100) or a full rebind.
        val retryTextFlags = 0x504L and dirtyFlags
        var retryText: String? = null
        if (retryTextFlags != 0L) {
            val countriesState = mainViewModel?.countriesState
            updateLiveDataRegistration(2, countriesState)
            val strings = countriesState?.value
            // Null strings give a null retry text, which is still written below.
            retryText = strings?.c_retry
        }
        // Set by a new adapter (0x200) or a full rebind.
        val adapterFlags = 0x600L and dirtyFlags
        // 0x400 is only set by invalidateAll, so listeners are attached on a full rebind
        if ((dirtyFlags and 0x400L) != 0L) {
            ivIcon.setClickListenerWithDelay(0, backListener)
            retry.setClickListenerWithDelay(0, retryListener)
            (refreshLayout as SmartRefreshLayout).addMultiListener(refreshListener)
            (refreshLayout as SmartRefreshLayout).setLoadMoreListener(loadMoreListener)
        }
        // Retry is visible only while hasPreviousPage is true; null counts as false.
        if ((0x4c0L and dirtyFlags) != 0L) {
            retry.setVisibleAnimated(hasPreviousPage)
        }
        if (retryTextFlags != 0L) {
            TextBindingAdapter.setText(retry, retryText)
        }
        if (adapterFlags != 0L) {
            setAdapter(recyclerView as RecyclerView, adapter)
        }
        if ((0x488L and dirtyFlags) != 0L) {
            submitList2(recyclerView as RecyclerView, channels)
        }
        // Every change of refreshing is passed on, false included.
        if ((0x4a0L and dirtyFlags) != 0L) {
            (refreshLayout as SmartRefreshLayout).autoRefresh(refreshing)
        }
        if ((dirtyFlags and 0x481L) != 0L) {
            (refreshLayout as SmartRefreshLayout).setNoMoreData(noMoreData)
        }
        // loadingState is passed with a fixed true as the second argument.
        if ((0x490L and dirtyFlags) != 0L) {
            (refreshLayout as SmartRefreshLayout).finishRefresh(loading, true)
        }
        if ((dirtyFlags and 0x482L) != 0L) {
            TextBindingAdapter.setText(tvTitle, channelName)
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
            // Replaces the pending bits; 0x400 is part of every apply mask, so every view is
            // updated.
            mDirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * Maps slot i1 to bits 0x1 to 0x40; slot 2 holds the view model's NonNullLiveData. Each cast
     * throws on another type. Notifications with a field id other than 0, and unknown slots,
     * return false and change nothing.
     */
    override fun onFieldChange(i1: Int, o: Any?, i2: Int): Boolean {
        val flag = when (i1) {
            0 -> {
                o as MutableLiveData<*>?
                1L
            }
            1 -> {
                o as MutableLiveData<*>?
                2L
            }
            2 -> {
                o as NonNullLiveData<*>?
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
     * The ids map as follows: 17 is the activity 0x80, 16 is viewModel 0x100, and 3 is the adapter
     * 0x200. Unknown ids return false and leave the flags unchanged.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        when {
            17 == i -> {
                keyListener = obj as ChannelListActivity?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                notifyPropertyChanged(17)
                requestRebind()
            }
            16 == i -> {
                viewModel = obj as MainViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                notifyPropertyChanged(16)
                requestRebind()
            }
            3 == i -> {
                data = obj as ChannelAdapter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                notifyPropertyChanged(3)
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    /**
     * Puts the title bar's id at slot 6 so mapBindings stores that view, which the superclass then
     * receives as its ConstraintLayout.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTitle, 6)
        }
    }
}
