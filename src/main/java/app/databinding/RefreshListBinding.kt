/*
 * Binds a pull-to-refresh trailer list to a ShortVideoViewModel. Its isLoading and videos LiveData
 * drive the refresh header and the RecyclerView, and its repository property supplies the adapter.
 * Refresh and load-more gestures arrive through RefreshHandler and LoadMoreHandler, which call
 * back into onRefresh and onLoadMore here. Changes OR bits into mDirtyFlags, and executeBindings
 * updates only the views whose masks match; the listeners and background style are set once, in
 * the pass after invalidateAll.
 */
package app.databinding

import app.ui.adapter2.TrailerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.handler.LoadMoreHandler
import callback.RefreshHandler
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.feedback.TrailerFragment
import app.feedback2.ShortVideoViewModel
import app.ui3.addMultiListener
import app.ui3.autoRefresh
import app.ui3.setAdapter
import app.ui3.setBackgroundStyle
import app.ui3.setLoadMoreListener
import app.ui3.submitList2
import app.viewmodel.MainViewModel

class RefreshListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TrailerBinding(
    bindingComponent,
    view,
    bindings[1] as ConstraintLayout,
    bindings[2] as SmartRefreshLayout,
    bindings[3] as RecyclerView
), RefreshHandler.CheckedListener, LoadMoreHandler.LoadMoreListener {
    /**
     * Bits mean: 0x1 isLoading changed, 0x2 videos changed, 0x8 view model set, 0x20 full pass.
     * init replaces the starting -1 with 0x20.
     */
    var mDirtyFlags = -1L
    val mCallback1: RefreshHandler
    val mCallback2: LoadMoreHandler

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )

    init {
        container.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        refreshLayout.tag = null
        recyclerView.tag = null
        // Registers this binding on the root view so the library can find it from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Both handlers call back into this object; they are attached to refreshLayout only in the
        // first pass.
        mCallback1 = RefreshHandler(this)
        mCallback2 = LoadMoreHandler(this)
        invalidateAll()
    }

    /** Pull-to-refresh (mCallback1): reloads the trailers from the start; nothing without a view model. */
    override fun onRefresh(id: Int) {
        mViewModel?.loadShortVideos(true)
    }

    /** Load-more (mCallback2): asks for the next trailers after those already shown. */
    override fun onLoadMore() {
        mViewModel?.loadShortVideos(false)
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and zeroed under the lock, so changes arriving during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: ShortVideoViewModel? = mViewModel
        var viewModelIsLoading = false
        var viewModelVideosValue: List<*>? = null
        var viewModelAdapter: TrailerAdapter? = null
        // 0x2b is the union of the masks below. Each mask adds 0x8 and 0x20 to its field bit, for
        // example 0x29 = 0x20 | 0x8 | 0x1.
        if ((dirtyFlags and 0x2bL) != 0L) {
            if ((dirtyFlags and 0x29L) != 0L) {
                val isLoading = viewModel?.isLoading
                updateLiveDataRegistration(0, isLoading)
                viewModelIsLoading = ViewDataBinding.safeUnbox(isLoading?.value)
            }
            // repository has no observer, so the adapter is read again only when the view model is
            // set or on a full pass.
            viewModelAdapter = if ((dirtyFlags and 0x28L) != 0L && viewModel != null) viewModel.repository else null
            if ((dirtyFlags and 0x2aL) != 0L) {
                val videos = viewModel?.videos
                updateLiveDataRegistration(1, videos)
                if (videos != null) {
                    viewModelVideosValue = videos.value
                }
            }
        }
        // 0x20 is only set by invalidateAll: static setup runs once
        if ((dirtyFlags and 0x20L) != 0L) {
            setBackgroundStyle(container, true, null, null, null, true, null)
            addMultiListener(refreshLayout, mCallback1)
            setLoadMoreListener(refreshLayout, mCallback2)
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            autoRefresh(refreshLayout, viewModelIsLoading)
            if (!viewModelIsLoading) {
                // Inside this branch the argument is true, so an idle state ends a shown refresh
                // as successful. For example, isLoading false gives autoRefresh(..., false), then
                // finishRefresh(true).
                refreshLayout.finishRefresh(!viewModelIsLoading)
            }
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            // The adapter is installed before the list is submitted when both masks match in the
            // same pass.
            setAdapter(recyclerView, viewModelAdapter)
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
            submitList2(recyclerView, viewModelVideosValue)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x20; every mask includes it, so the first pass reads all values.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            // Ids 17 and 16 pass a type check and return true, but are not stored and schedule no
            // pass.
            variable as TrailerFragment?
        } else if (44 == variableId) {
            mViewModel = variable as ShortVideoViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (16 == variableId) {
            variable as MainViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 is isLoading and slot 1 is videos, matching the updateLiveDataRegistration calls
     * above.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelVideos(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoading(viewModelIsLoading: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVideos(viewModelVideos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
}
