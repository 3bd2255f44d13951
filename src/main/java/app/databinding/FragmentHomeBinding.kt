/*
 * Binds the home screen. Its header, three subtitle-style texts and three recyclers are driven by
 * a HomeViewModel and a HomeFragment. Clicks on the header, tvSubtitle, tvAuthor and tvCount each
 * go through their own ClickHandler to onClick. onClick tells them apart by id and starts either a
 * search screen or a SeeAllActivity with a different mode argument. Pending work is kept as bits
 * in dirtyFlags, set by setVariable and by the view model's loading live data. executeBindings
 * takes and clears those bits under the lock. It then sets the three adapters from the view model
 * and shows moreText while loading is true.
 */
package app.databinding

import app.feedback.HomeFragment
import app.feedback.SearchActivity
import app.feedback.SeeAllActivity
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.a.BR
import com.a.R
import com.youth.banner.Banner
import app.ui.adapter2.MovieListAdapter
import app.viewmodel.MainViewModel
import app.ui3.setAdapter
import app.ui3.setBackgroundStyle
import app.ui3.setClickListenerWithDelay
import app.ui3.setVisibleAnimated
import app.feedback2.HomeViewModel
import callback.ClickHandler

/**
 * The super constructor takes nine of the eighteen mapped views by slot index; slots 0, 4, 6 and 8
 * are used directly in init.
 */
class FragmentHomeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View?,
    views: Array<Any>
) : AbstractHomeBinding(
    bindingComponent,
    view,
    views[13] as Banner<*, *>,
    views[2] as ConstraintLayout,
    views[1] as ConstraintLayout,
    views[11] as SwipeRefreshLayout,
    views[5] as RecyclerView,
    views[7] as RecyclerView,
    views[9] as RecyclerView,
    views[3] as TextView,
    views[14] as TextView
), ClickHandler.ClickListener {

    // 0x1: loading live data, 0x2: view model, 0x8: fragment; 0x20 means "bind everything"
    var dirtyFlags: Long = -1L

    val tvSubtitle: TextView
    val tvAuthor: TextView
    val tvCount: TextView

    /**
     * Each handler carries the id that onClick branches on: back 1, subtitle 2, author 3, count 4.
     */
    val authorClick: ClickHandler
    val backClick: ClickHandler
    val countClick: ClickHandler
    val subtitleClick: ClickHandler

    /**
     * Maps eighteen slots; views whose ids are listed in viewIdIndex go to slots 10 to 17.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewIdIndex)
    )

    init {
        val imageView3: ImageView = views[12] as ImageView
        val imgLogo: ImageView = views[10] as ImageView
        val tvTag1: TextView = views[15] as TextView
        val tvTag2: TextView = views[16] as TextView
        val tvTag3: TextView = views[17] as TextView
        this.headerLayout.setTag(null)
        this.contentLayout.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        this.tvSubtitle = views[4] as TextView
        this.tvSubtitle.setTag(null)
        this.tvAuthor = views[6] as TextView
        this.tvAuthor.setTag(null)
        this.tvCount = views[8] as TextView
        this.tvCount.setTag(null)
        this.topRecycler.setTag(null)
        this.middleRecycler.setTag(null)
        this.bottomRecycler.setTag(null)
        this.moreText.setTag(null)
        // Stores this binding on the root view under the library's data-binding tag key, so it can
        // be found from that view.
        view!!.setTag(androidx.databinding.library.R.id.dataBinding, this)
        this.authorClick = ClickHandler(this, 3)
        this.backClick = ClickHandler(this, 1)
        this.countClick = ClickHandler(this, 4)
        this.subtitleClick = ClickHandler(this, 2)
        // Sets dirtyFlags to 0x20, so the first executeBindings attaches all click listeners and
        // adapters.
        invalidateAll()
    }

    /**
     * Each branch does nothing when fragment is null, so a click before the fragment is set is
     * dropped.
     */
    override fun onClick(clickType: Int) {
        if (clickType == 1) {
            val block = fragment?.hostActivity
            if (block != null) {
                // Uses the fragment's host activity and request code 100, so the result returns to
                // that activity's onActivityResult.
                block.startActivityForResult(
                    Intent(block, SearchActivity::class.java),
                    100
                )
            }
        } else if (clickType == 2) {
            val block: HomeFragment?
            block = fragment
            if (block != null) {
                // Casts the fragment's viewModel to HomeViewModel to pass its stateCode; the cast
                // throws if the fragment holds another view model type.
                SeeAllActivity.Launcher.start(
                    block.requireContext(),
                    1,
                    (block.viewModel as HomeViewModel).stateCode
                )
            }
        } else if (clickType == 3) {
            val block: HomeFragment?
            block = fragment
            if (block != null) {
                SeeAllActivity.Launcher.start(
                    block.requireContext(),
                    2,
                    null
                )
            }
        } else if (clickType == 4) {
            val block: HomeFragment?
            block = fragment
            if (block != null) {
                SeeAllActivity.Launcher.start(
                    block.requireContext(),
                    3,
                    null
                )
            }
        }
    }

    override fun executeBindings() {
        var viewModelIsLoadingGetValue2 = false
        val dirtyFlags: Long
        // Copies and clears the bits in one locked step, so bits set during binding wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel1: HomeViewModel? = viewModel
        var movieListAdapter1: MovieListAdapter? = null
        var movieListAdapter2: MovieListAdapter? = null
        var movieListAdapter3: MovieListAdapter? = null
        // 0x23 is loading (0x1), a new view model (0x2) or a full bind. For example, a loading
        // change alone gives 0x1. That skips the adapter branch and the static setup and only
        // updates moreText's visibility.
        if (dirtyFlags and 0x23L != 0L) {
            // With no view model the three adapters stay null, so the recyclers are given null
            // adapters.
            if (dirtyFlags and 0x22L != 0L && viewModel1 != null) {
                movieListAdapter1 = viewModel1.homeAdapter
                movieListAdapter2 = viewModel1.movieAdapter
                movieListAdapter3 = viewModel1.tvAdapter
            }

            val viewModelIsLoading = if (viewModel1 != null) viewModel1.isLoading else null
            // Watches the current view model's isLoading under local id 0. A new view model moves
            // the watch to its own live data, and a null one leaves nothing watched.
            updateLiveDataRegistration(0, viewModelIsLoading)
            // safeUnbox turns a missing or null value into false, which hides moreText.
            viewModelIsLoadingGetValue2 = ViewDataBinding.safeUnbox(viewModelIsLoading?.value as Boolean?)
        }
        // Click listeners and the content background do not depend on data, so they are set only
        // on a full bind.
        if (dirtyFlags and 0x20L != 0L) {
            setClickListenerWithDelay(this.headerLayout, 0, this.backClick)
            setBackgroundStyle(this.contentLayout, true, null, null, null, true, null)
            setClickListenerWithDelay(this.tvSubtitle, 0, this.subtitleClick)
            setClickListenerWithDelay(this.tvAuthor, 0, this.authorClick)
            setClickListenerWithDelay(this.tvCount, 0, this.countClick)
        }
        if (dirtyFlags and 0x22L != 0L) {
            setAdapter(this.topRecycler, movieListAdapter1)
            setAdapter(this.middleRecycler, movieListAdapter2)
            setAdapter(this.bottomRecycler, movieListAdapter3)
        }
        if (dirtyFlags and 0x23L != 0L) {
            setVisibleAnimated(this.moreText, viewModelIsLoadingGetValue2)
        }
    }

    /**
     * True while any bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x20 outright, since that bit is part of every mask and already forces every branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }


    /**
     * Only local id 0, the isLoading registration, is known; other ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeViewModelIsLoading(observable as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            else -> {
                false
            }
        }
    }
    private fun onChangeViewModelIsLoading(observable: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            // Only a whole-value change marks the loading bit; other field ids are ignored.
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Variables with ids 44 and 17 are stored, marked dirty and trigger a rebind. Ids 27 and 16
     * are accepted and return true but change nothing, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            44 -> {
                viewModel = variable as HomeViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                notifyPropertyChanged(44)
                requestRebind()
            }
            27 -> {
                // only type-checked, not stored
                variable as RecyclerView.LayoutManager?
            }
            17 -> {
                fragment = variable as HomeFragment?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                notifyPropertyChanged(17)
                requestRebind()
            }
            16 -> {
                // only type-checked, not stored
                variable as MainViewModel?
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        /**
         * Shared by every instance; it fixes the slots of views that the super constructor or init
         * reads by index, such as the banner at 13 and the refresh layout at 11.
         */
        val viewIdIndex: SparseIntArray = SparseIntArray()

        init {
            viewIdIndex.put(R.id.imgLogo, 10)
            viewIdIndex.put(R.id.refreshLayout, 11)
            viewIdIndex.put(R.id.imageView3, 12)
            viewIdIndex.put(R.id.banner, 13)
            viewIdIndex.put(R.id.tvBannerTitle, 14)
            viewIdIndex.put(R.id.tvTag1, 15)
            viewIdIndex.put(R.id.tvTag2, 16)
            viewIdIndex.put(R.id.tvTag3, 17)

        }
    }
}
