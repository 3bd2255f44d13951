/*
 * Binds a paging-style list screen to its views, keeping pending work as bits in dirtyFlags.
 * Live-data callbacks (onFieldChange) and setVariable set bits and call requestRebind.
 * executeBindings then takes and clears the bits under the object lock and refreshes only the
 * views whose mask matches. It sets the recycler's adapter and list, drives the
 * SmartRefreshLayout's refresh and no-more-data state from the page handler's live data, and shows
 * or hides the toolbar from the view model's VIP state. A click on the banner image goes through
 * clickHandler to onClick, which finishes the page handler.
 */
package app.databinding

import app.feedback.BannerAdView
import app.feedback.SeeAllActivity
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.a.BR
import com.a.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ui.adapter2.BigMovieAdapter
import app.viewmodel.MainViewModel
import app.ui3.NonNullLiveData
import app.ui3.autoRefresh
import app.ui3.setAdapter
import app.ui3.setBackgroundStyle
import app.ui3.setClickListenerWithDelay
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import callback.ClickHandler

/**
 * The super constructor takes the views in slots 5, 1, 2, 3 and 6 of the mapped array; slots 0 and
 * 4 are kept as fields of this class.
 */
class ActivityDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View?,
    views: Array<Any>
    ) : AbstractPagingBinding(
    bindingComponent,
    view,
        views[5] as BannerAdView,
        views[1] as ConstraintLayout,
        views[2] as ImageView,
        views[3] as SmartRefreshLayout,
        views[6] as TextView
),
    ClickHandler.ClickListener {

    // One bit per observed live data (0x1..0x8) and per variable (0x10, 0x20); 0x40 means "bind everything"
    var dirtyFlags: Long = -1L

    /**
     * The only click source here, bound to bannerImage with id 1, which is why onClick ignores its
     * argument.
     */
    val clickHandler: ClickHandler
    val recyclerView: RecyclerView
    val rootLayout: ConstraintLayout

    /**
     * mapBindings fills a seven-slot array; a view whose id is listed in viewIdIndex lands in the
     * slot given there.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View?) : this
        (bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdIndex))
    init {
        // Clears the tags left on the layout views once their slots are mapped.
        this.toolbar.setTag(null)
        this.contentLayout.setTag(null)
        this.bannerImage.setTag(null)
        this.rootLayout = views[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.recyclerView = views[4] as RecyclerView
        this.recyclerView.setTag(null)
        this.smartRefresh.setTag(null)
        // Stores this binding on the root view under the library's data-binding tag key, so it can
        // later be looked up from that view.
        view!!.setTag(androidx.databinding.library.R.id.dataBinding, this)
        this.clickHandler = ClickHandler(this, 1)
        // dirtyFlags is initialised before this block, so the first pass starts from 0x40 and runs
        // every branch.
        invalidateAll()
    }

    override fun onClick(clickType: Int) {
        pageHandler?.finish()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copies and clears the bits in one locked step, so a change that arrives while binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val pageHandler = this.pageHandler
        val viewModel = this.viewModel
        var adapter: BigMovieAdapter? = null
        var currentList: List<*>? = null
        var isLoading = false
        var isRefreshing = false
        var toolbarVisible = false
        // Each mask is the bit of one source plus 0x10 and 0x40. For example, a change only to the
        // refresh live data gives 0x4: it matches 0x57 and 0x54 but not 0x51, 0x52 or 0x50, so
        // only the refresh state is rebound.
        if (dirtyFlags and 0x57L != 0L) {
            if (dirtyFlags and 0x51L != 0L) {
                val loadingLiveData = pageHandler?.loadingLiveData
                // Watches the current page handler's live data under local id 0, so its changes
                // come back through onFieldChange. When pageHandler is null the id is left
                // watching nothing, and safeUnbox turns the null value into false.
                updateLiveDataRegistration(0, loadingLiveData)
                isLoading = ViewDataBinding.safeUnbox(loadingLiveData?.value as Boolean?)
            }
            if (dirtyFlags and 0x52L != 0L) {
                val currentListLiveData = pageHandler?.itemsLiveData
                updateLiveDataRegistration(1, currentListLiveData)

                if (currentListLiveData != null) {
                    currentList = currentListLiveData.value as List<*>?
                }
            }
            // The adapter is read only when the page handler itself changes or on a full bind,
            // never on a live-data change.
            if (dirtyFlags and 0x50L != 0L) {
                if (pageHandler != null) {
                    adapter = pageHandler.listAdapter
                }
            }
            if (dirtyFlags and 0x54L != 0L) {
                val refreshLiveData = pageHandler?.refreshLiveData
                updateLiveDataRegistration(2, refreshLiveData)
                isRefreshing = ViewDataBinding.safeUnbox(refreshLiveData?.value as Boolean?)
            }
        }
        // 0x68 covers a VIP-state change (0x8), a new viewModel (0x20) or a full bind.
        if (dirtyFlags and 0x68L != 0L) {
            val vipState = viewModel?.vipStateState
            updateLiveDataRegistration(3, vipState)
            // shown only while the VIP state is not true
            toolbarVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vipState?.value))
        }
        if (dirtyFlags and 0x68L != 0L) {
            setVisibleAnimated(toolbar, toolbarVisible)
        }
        // The background styles and the banner click listener do not depend on data, so they are
        // applied only on a full bind.
        if (dirtyFlags and 0x40L != 0L) {
            setBackgroundStyle(contentLayout, null, null, true, null, null, null)
            setClickListenerWithDelay(bannerImage, 0, clickHandler)
            setBackgroundStyle(rootLayout, null, true, null, null, null, null)
        }
        if (dirtyFlags and 0x50L != 0L) {
            setAdapter(recyclerView, adapter)
        }
        if (dirtyFlags and 0x52L != 0L) {
            submitList2(recyclerView, currentList)
        }
        if (dirtyFlags and 0x54L != 0L) {
            autoRefresh(smartRefresh, isRefreshing)
            if (isRefreshing) {
                smartRefresh.finishRefresh(true).finishLoadMore(true)
            }
        }
        if (dirtyFlags and 0x51L != 0L) {
            smartRefresh.setNoMoreData(isLoading)
        }
    }

    /**
     * True while any bit is set, including right after invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 is part of every mask and already makes every
            // branch run.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * The local id matches the number passed to updateLiveDataRegistration for each live data;
     * unknown ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangePageHandlerLoadingLiveData(observable as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            1 -> return onChangePageHandlerItemsLiveData(observable as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            2 -> return onChangePageHandlerRefreshLiveData(observable as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelVipStateState(observable as NonNullLiveData<Boolean>?, fieldId)
        }
        return false
    }

    private fun onChangePageHandlerLoadingLiveData(observable: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        // Only a whole-value change (BR._all) marks the loading bit; any other field id is
        // ignored.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangePageHandlerItemsLiveData(observable: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangePageHandlerRefreshLiveData(observable: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelVipStateState(
        observable: NonNullLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Stores a recognised variable, marks its bit and requests a rebind. An unknown id returns
     * false and leaves the state as it was.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            pageHandler = variable as SeeAllActivity?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else if (16 == variableId) {
            viewModel = variable as MainViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            notifyPropertyChanged(16)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Shared by every instance. It maps the title view's id to slot 6, which the super
         * constructor takes as its TextView.
         */
        val viewIdIndex: SparseIntArray = SparseIntArray()

        init {
            viewIdIndex.put(R.id.tvTitle, 6)
        }
    }
}
