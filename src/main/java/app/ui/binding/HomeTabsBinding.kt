/*
 * Connects one list screen layout to a MainViewModel, a CategoryAdapter, a layout manager and a
 * CategoryFragment. Their values go into a title pair, a container, a swipe-refresh layout and a
 * RecyclerView, next to a tab layout that has no bound values. Setting a variable, or a change in
 * one of four observed LiveData values, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks overlap
 * them. Bit 512 marks a full pass, which also attaches the refresh and click listeners that lead
 * back into onRefresh and onClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.TabListViewModel as HomeViewModel
import callback.ClickHandler
import callback.RefreshHandler
import app.model.AccountStrings
import model.UserInfo
import app.feed.CategoryFragment
import app.home.CategoryAdapter
import app.list.SearchActivity
import adapters.TextBindingAdapter
import app.ui3.NonNullLiveData
import app.ui3.setAdapter
import app.ui3.setBackgroundStyle
import app.ui3.setClickListenerWithDelay
import app.ui3.setRefreshListener
import app.ui3.setSwipeRefreshing
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import app.viewmodel.MainViewModel
import com.b.R
import com.google.android.material.tabs.TabLayout

class HomeTabsBinding : ListScreenBinding6, ClickHandler.ClickListener, RefreshHandler.CheckedListener {

    /**
     * Pending-update bit set. It starts with every bit on, but invalidateAll in the constructor
     * replaces it with 512 before any pass runs.
     */
    private var mDirtyFlags: Long = -1
    private val mCallback1: ClickHandler
    private val mCallback2: RefreshHandler

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().also {
            it.put(R.id.tabLayout, 6)
        }
    }

    /**
     * mapBindings walks root into 7 view slots, which the private constructor casts to the view
     * fields the base class expects.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, variables: Array<Any?>) : super(
        bindingComponent,
        root,
        variables[5] as FrameLayout,
        variables[4] as RecyclerView,
        variables[3] as SwipeRefreshLayout,
        variables[6] as TabLayout,
        variables[2] as TextView,
        variables[1] as TextView
    ) {
        // Both handlers are built once, with ids 1 and 2, and are attached to views only during a
        // full pass in executeBindings.
        mCallback1 = ClickHandler(this, 1)
        mCallback2 = RefreshHandler(this, 2)
        // Clears the plain tag on each bound view, the tag that mapBindings used to find that
        // view.
        this.containerView.setTag(null as Any?)
        (variables[0] as ConstraintLayout).setTag(null as Any?)
        this.recyclerView.setTag(null as Any?)
        this.refreshLayout.setTag(null as Any?)
        this.titleView.setTag(null as Any?)
        this.subtitleView.setTag(null as Any?)
        // Stores this binding on root under the library's dataBinding tag id, so it can be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this as Any)
        invalidateAll()
    }


    override fun hasPendingBindings(): Boolean {
        // This is true right after construction, because invalidateAll leaves bit 512 set until
        // the first pass.
        synchronized(this) { return this.mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 512, so the next pass updates every view and
            // attaches the listeners.
            this.mDirtyFlags = 512
        }
        requestRebind()
    }

    /**
     * Does nothing while no MainViewModel has been set.
     */
    override fun onRefresh(clickId: Int) {
        viewModel?.let {
            it.retry()
        }
    }

    /**
     * The id is not checked. Any click starts SearchActivity from the fragment's context, and
     * nothing happens while headerBinder is null.
     */
    override fun onClick(tabId: Int) {
        headerBinder?.let {
            SearchActivity.Launcher.start(it.requireContext(), null, null, 6)
        }
    }

    /**
     * Slot n, as registered by updateLiveDataRegistration, maps to bit 1 shl n; for example, slot
     * 3 (genreListFlag) sets 8. Returning true lets the base class schedule a rebind. Other slots
     * and other property ids return false and leave the flags unchanged.
     */
    override fun onFieldChange(index: Int, obj: Any?, propertyId: Int): Boolean {
        when (index) {
            0 -> {
                obj as NonNullLiveData<*>?
                if (propertyId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
                    return true
                }
                return false
            }
            1 -> {
                obj as NonNullLiveData<*>?
                if (propertyId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
                    return true
                }
                return false
            }
            2 -> {
                obj as MutableLiveData<*>?
                if (propertyId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
                    return true
                }
                return false
            }
            3 -> {
                obj as LiveData<*>?
                if (propertyId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 8 }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Each known key stores its value, sets its own bit, notifies this binding's observers and
     * schedules a rebind: 27 sets 32, 17 sets 64, 16 sets 128 and 3 sets 256. An unknown key
     * returns false, which tells the caller the value was not taken.
     */
    override fun setVariable(key: Int, value: Any?): Boolean {
        var b = true
        if (44 == key) {
            // Accepted for this layout but not bound to any view
            value as HomeViewModel?
        } else if (27 == key) {
            layoutManager = value as RecyclerView.LayoutManager?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32
            }
            notifyPropertyChanged(27)
            requestRebind()
        } else if (17 == key) {
            // No mask in executeBindings includes 64, so this value is only read later, when
            // onClick runs.
            headerBinder = value as CategoryFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else if (16 == key) {
            viewModel = value as MainViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128
            }
            notifyPropertyChanged(16)
            requestRebind()
        } else if (3 != key) {
            b = false
        } else {
            listAdapter = value as CategoryAdapter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256
            }
            notifyPropertyChanged(3)
            requestRebind()
        }
        return b
    }

    /**
     * The flags are read and cleared under the lock, so a change that arrives mid-pass sets a
     * fresh bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        val titleView: TextView
        val categoryAdapter: CategoryAdapter?
        synchronized(this) {
            val j: Long = this.mDirtyFlags
            this.mDirtyFlags = 0
            dirtyFlags = j
        }
        val layoutManager: RecyclerView.LayoutManager? = this.layoutManager
        val mainViewModel: MainViewModel? = viewModel
        categoryAdapter = listAdapter
        // 544 is 512 plus 32, so the layout manager is set again only on a full pass or after key
        // 27.
        val j1: Long = dirtyFlags and 544
        var strSearchHint: String? = null
        var strHomeCategories: String? = null
        var emptyGenre: Boolean = false
        var isNotVip: Boolean = false
        var genreListFlag: List<*>? = null
        // 655 is 512, 128 and the LiveData bits 1, 2, 4 and 8. A new MainViewModel (128) re-reads
        // and re-registers all four sources, while a single LiveData change re-reads only its own.
        if ((dirtyFlags and 655) != 0L) {
            if ((dirtyFlags and 641) != 0L) {
                val countriesState = mainViewModel?.countriesState
                // Registering the current object, or null when there is no view model, moves slot
                // 0's observer to it, so onFieldChange reports the source now in use.
                updateLiveDataRegistration(0, countriesState)
                val accountStrings: AccountStrings? = countriesState?.value
                // With no strings loaded, both texts stay null, and the title and subtitle are set
                // to null below.
                if (accountStrings != null) {
                    strSearchHint = accountStrings.search_hint
                    strHomeCategories = accountStrings.home_categories
                }
            }
            if ((dirtyFlags and 642) != 0L) {
                val userBeanState = mainViewModel?.userBeanState
                updateLiveDataRegistration(1, userBeanState)
                val userBean: UserInfo? = userBeanState?.value
                // A missing view model or user counts as not VIP. For example, a null userBean
                // gives isVip false, so isNotVip is true and the container receives true.
                isNotVip = !(userBean?.isVip() ?: false)
            }
            if ((dirtyFlags and 644) != 0L) {
                val emptyGenreLiveData = mainViewModel?.emptyGenreLiveData
                updateLiveDataRegistration(2, emptyGenreLiveData)
                // safeUnbox turns a null Boolean into false.
                emptyGenre = ViewDataBinding.safeUnbox(emptyGenreLiveData?.value)
            }
            if ((dirtyFlags and 648) != 0L) {
                val genreListLiveData = mainViewModel?.genreListFlag
                updateLiveDataRegistration(3, genreListLiveData)
                genreListFlag = genreListLiveData?.value
            }
        }
        // 768 is 512 plus 256, the listAdapter bit.
        val j2: Long = dirtyFlags and 768
        if ((dirtyFlags and 642) != 0L) {
            setVisibleAnimated(containerView, isNotVip)
        }
        if (j2 != 0L) {
            // On a full pass the adapter is set before the list is submitted and before the layout
            // manager is applied.
            setAdapter(recyclerView, categoryAdapter)
        }
        if ((dirtyFlags and 648) != 0L) {
            submitList2(recyclerView, genreListFlag)
        }
        if (j1 != 0L) {
            recyclerView.setLayoutManager(layoutManager)
        }
        // Listeners and the subtitle style are applied only on a full pass, so partial passes
        // never attach them again.
        if ((dirtyFlags and 512) != 0L) {
            setRefreshListener(refreshLayout, mCallback2)
            titleView = this.titleView
            setClickListenerWithDelay(titleView, 0, mCallback1)
            setBackgroundStyle(subtitleView, true, null, null, null, true, null)
        }
        if ((dirtyFlags and 644) != 0L) {
            // The refreshing state follows emptyGenreLiveData. It is false when that LiveData, its
            // value or the view model is null.
            setSwipeRefreshing(refreshLayout, emptyGenre)

        }
        // The search hint goes to titleView and the category label to subtitleView.
        if ((dirtyFlags and 641) != 0L) {
            TextBindingAdapter.setText(this.titleView, strSearchHint)
            TextBindingAdapter.setText(subtitleView, strHomeCategories)
        }
    }

}
