/*
 * Binds a search screen to four variables: a SearchViewModel, a MainViewModel, a layout manager
 * and a SearchActivity listener. The SearchViewModel supplies the expand state, hot searches,
 * more-visibility, hint text and two adapters; the MainViewModel supplies the history label text
 * and VIP visibility. Setters and LiveData callbacks only OR bits into mDirtyFlags under a lock.
 * executeBindings takes the bits, re-registers the LiveData it reads and updates only the views
 * whose masks match. A click either clears the search-history table or flips isExpanded, and that
 * LiveData change returns through onFieldChange to redraw the arrow icon.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import androidx.recyclerview.widget.RecyclerView
import app.widget.BannerHolder
import app.list.SearchActivity
import androidx.appcompat.content.res.AppCompatResources
import com.common.R as CommonR
import com.common.database.AppDatabase
import app.viewmodel.MainViewModel
import app.ui3.TouchListeners
import app.ui3.ViewBindingCalls as ViewBindingsKt
import adapters.TextBindingAdapter
import callback.ClickHandler
import app.adapter.SearchViewModel

/**
 * Slot positions in os are fixed by the layout; the count of 10 passed to mapBindings must cover
 * every index used here and in init.
 */
class SearchHistoryBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ListPageBinding(
    bindingComponent,
    root,
    os[5] as ConstraintLayout,
    os[1] as ConstraintLayout,
    os[0] as ConstraintLayout,
    os[7] as ImageView,
    os[3] as ImageView,
    os[4] as RecyclerView,
    os[8] as RecyclerView,
    os[2] as TextView,
    os[6] as TextView
), ClickHandler.ClickListener {

    /**
     * No id map is passed, so all ten views are found through the layout's binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null)
    )

    /**
     * Bits 0x1 to 0x20 follow the six INDEX_ slots, 0x40 is searchViewModel, 0x80 layoutManager,
     * 0x100 listener, 0x200 mainViewModel and 0x400 a full rebind. Bits 0x800 to 0x4000 are set
     * only on executeBindings' local copy.
     */
    var mDirtyFlags: Long = -0x1
    val itemBinding: BannerHolder
    val clearHistoryListener: ClickHandler
    val toggleExpandListener: ClickHandler

    init {
        rootLayout.tag = null
        toolbarPanel.tag = null
        footerPanel.tag = null
        imageHeader.tag = null
        imageFooter.tag = null
        itemBinding = (os[9] as BannerHolder).apply {
            tag = null
        }
        recyclerMain.tag = null
        recyclerSide.tag = null
        emptyMessage.tag = null
        moreText.tag = null
        root.setTag(R.id.dataBinding, this)
        // Handler 1 is the clear-history branch of onClick and handler 2 the expand toggle;
        // executeBindings attaches them to imageFooter and rootLayout.
        clearHistoryListener = ClickHandler(this, 1)
        toggleExpandListener = ClickHandler(this, 2)
        invalidateAll()
    }

    /**
     * Every mask in executeBindings includes 0x400, so this bit alone re-reads every LiveData and
     * refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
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

    /**
     * Routes each variable id to its typed setter. A wrong type throws ClassCastException at the
     * cast, and unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            setSearchViewModel(variable as SearchViewModel?)
        } else if (18 == variableId) {
            setLayoutManager(variable as RecyclerView.LayoutManager?)
        } else if (17 == variableId) {
            setListener(variable as SearchActivity?)
        } else if (16 == variableId) {
            setMainViewModel(variable as MainViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun setSearchViewModel(searchViewModel: SearchViewModel?) {
        this.searchViewModel = searchViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    override fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    /**
     * No mask in executeBindings contains 0x100, so a new listener redraws nothing; onClick reads
     * it only at click time.
     */
    override fun setListener(listener: SearchActivity?) {
        this.listener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    /**
     * Bit 0x200 is in the 0x609 block, so a new MainViewModel re-registers the history-text and
     * VIP LiveData.
     */
    override fun setMainViewModel(mainViewModel: MainViewModel?) {
        this.mainViewModel = mainViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration; returning true makes the
     * library schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_LOGINSTATE -> {
                return onChangeLoginState(`object`, fieldId)
            }
            INDEX_ISEXPANDED -> {
                return onChangeIsExpanded(`object`, fieldId)
            }
            INDEX_HOTSEARCHES -> {
                return onChangeHotSearches(`object`, fieldId)
            }
            INDEX_VIPFLAG -> {
                return onChangeVipFlag(`object`, fieldId)
            }
            INDEX_ISMOREVISIBLE -> {
                return onChangeIsMoreVisible(`object`, fieldId)
            }
            INDEX_SEARCHHINT -> {
                return onChangeSearchHint(`object`, fieldId)
            }
        }
        return false
    }

    /**
     * Reacts only to fieldId 0, the id a whole-value LiveData change arrives with. Each of the six
     * handlers follows this pattern with its own bit, and any other field id leaves the flags
     * unchanged.
     */
    private fun onChangeLoginState(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * A toggle from onClick arrives here; bit 0x2 then selects the arrow-icon step through mask
     * 0x442.
     */
    private fun onChangeIsExpanded(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeHotSearches(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVipFlag(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeIsMoreVisible(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSearchHint(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Snapshots and clears the bits under the lock, so a change arriving mid-bind schedules a
     * fresh pass.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val searchViewModel = this.searchViewModel
        val layoutManager = this.layoutManager
        val mainViewModel = this.mainViewModel
        // the touch listener is only attached on a full rebind
        val touchListener: View.OnTouchListener? = if ((dirtyFlags and 0x400L) != 0L) TouchListeners else null
        var arrowDrawable: Drawable? = null
        var hotSearchesValue: List<*>? = null
        var hotSearchesNotNull = false
        var moreVisible = false
        var searchHintValue: String? = null
        if ((dirtyFlags and 0x476L) != 0L) {
            // Example: isExpanded true picks ic_arrow_up; false or null picks ic_arrow_bottom. The
            // drawable is loaded with imageHeader's context, so that context's theme applies.
            if ((dirtyFlags and 0x442L) != 0L) {
                val isExpanded = searchViewModel?.isExpanded
                updateLiveDataRegistration(INDEX_ISEXPANDED, isExpanded)
                val expanded = ViewDataBinding.safeUnbox(isExpanded?.value)
                dirtyFlags = dirtyFlags or if (expanded) 0x4000L else 0x2000L
                arrowDrawable = AppCompatResources.getDrawable(
                    imageHeader.context,
                    if (expanded) CommonR.drawable.ic_arrow_up else CommonR.drawable.ic_arrow_bottom
                )
            }
            if ((dirtyFlags and 0x444L) != 0L) {
                val hotSearches = searchViewModel?.hotSearches
                updateLiveDataRegistration(INDEX_HOTSEARCHES, hotSearches)
                hotSearchesValue = hotSearches?.value
                hotSearchesNotNull = hotSearchesValue != null
                // 0x1000: list present and still to be checked for size
                dirtyFlags = dirtyFlags or if (hotSearchesNotNull) 0x1000L else 0x800L
            }
            if ((dirtyFlags and 0x450L) != 0L) {
                val isMoreVisible = searchViewModel?.isMoreVisible
                updateLiveDataRegistration(INDEX_ISMOREVISIBLE, isMoreVisible)
                moreVisible = ViewDataBinding.safeUnbox(isMoreVisible?.value)
            }
            if ((dirtyFlags and 0x460L) != 0L) {
                val searchHint = searchViewModel?.searchHint
                updateLiveDataRegistration(INDEX_SEARCHHINT, searchHint)
                searchHintValue = searchHint?.value
            }
        }
        // Both adapters are read only when searchViewModel changed or on a full rebind; otherwise
        // they stay null and the 0x440 step below is skipped.
        val searchEventAdapter = if ((dirtyFlags and 0x440L) != 0L && searchViewModel != null) searchViewModel.searchEvent else null
        val clickEventAdapter = if ((dirtyFlags and 0x440L) != 0L && searchViewModel != null) searchViewModel.clickEvent else null
        var searchHistoryText: String? = null
        var vipVisible = false
        if ((dirtyFlags and 0x609L) != 0L) {
            if ((dirtyFlags and 0x601L) != 0L) {
                // countriesState supplies the search_history text for emptyMessage; a null view
                // model or value leaves the text null.
                val loginState = mainViewModel?.countriesState
                updateLiveDataRegistration(INDEX_LOGINSTATE, loginState)
                searchHistoryText = loginState?.value?.search_history
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                val vipFlag = mainViewModel?.vipFlagState
                updateLiveDataRegistration(INDEX_VIPFLAG, vipFlag)
                vipVisible = ViewDataBinding.safeUnbox(vipFlag?.value)
            }
        }
        // Example: a list of 3 sets 0x1000 and has size > 0, so showHotSearches is true. An empty
        // list gives false, and null never sets 0x1000 and gives false.
        val hotSearchesNotEmpty = (dirtyFlags and 0x1000L) != 0L && hotSearchesValue != null && hotSearchesValue.size > 0
        val hotSearchFlags = dirtyFlags and 0x444L
        val showHotSearches = if (hotSearchFlags != 0L) (if (!hotSearchesNotNull) false else hotSearchesNotEmpty) else false
        if ((dirtyFlags and 0x450L) != 0L) {
            ViewBindingsKt.setVisibleAnimated(rootLayout, moreVisible)
        }
        if ((dirtyFlags and 0x400L) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay(rootLayout, 0, toggleExpandListener)
            // touchListener is non-null here because it was chosen on the same 0x400 bit.
            toolbarPanel.setOnTouchListener(touchListener)
            ViewBindingsKt.setClickListenerWithDelay(imageFooter, 0, clearHistoryListener)
            recyclerMain.setOnTouchListener(touchListener)
            recyclerSide.setOnTouchListener(touchListener)
        }
        if (hotSearchFlags != 0L) {
            ViewBindingsKt.setVisibleAnimated(toolbarPanel, showHotSearches)
            // The list is submitted whenever the hot-search bits are set, including when it is
            // null, while toolbarPanel's visibility follows the same value.
            ViewBindingsKt.submitList2(recyclerMain, hotSearchesValue)
        }
        if ((dirtyFlags and 0x442L) != 0L) {
            imageHeader.setImageDrawable(arrowDrawable)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            ViewBindingsKt.setVisibleAnimated(itemBinding, vipVisible)
        }
        if ((dirtyFlags and 0x440L) != 0L) {
            ViewBindingsKt.setAdapter(recyclerMain, searchEventAdapter)
            ViewBindingsKt.setAdapter(recyclerSide, clickEventAdapter)
        }
        if ((dirtyFlags and 0x480L) != 0L) {
            // Only recyclerMain gets a layout manager from this binding, and only when the
            // variable changed or on a full rebind.
            recyclerMain.layoutManager = layoutManager
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            TextBindingAdapter.setText(emptyMessage, searchHistoryText)
        }
        if ((dirtyFlags and 0x460L) != 0L) {
            TextBindingAdapter.setText(moreText, searchHintValue)
        }
    }

    override fun onClick(handlerId: Int) {
        // The history table is cleared only while a listener is bound.
        if (handlerId == 1) { // clear the search history
            if (listener != null) {
                AppDatabase.searchHistoryDao().clear()
            }
        } else if (handlerId == 2) { // expand or collapse
            val searchViewModel = searchViewModel
            if (searchViewModel != null) {
                val isExpanded = searchViewModel.isExpanded
                // isExpanded must hold a value; the !! throws NullPointerException when it is
                // null.
                isExpanded.setValue(!isExpanded.value!!)
            }
        }
    }

    companion object {
        /**
         * Slot n sets dirty bit 1 shl n. INDEX_LOGINSTATE is the slot for
         * mainViewModel.countriesState, and INDEX_VIPFLAG the slot for vipFlagState.
         */
        private const val INDEX_LOGINSTATE = 0
        private const val INDEX_ISEXPANDED = 1
        private const val INDEX_HOTSEARCHES = 2
        private const val INDEX_VIPFLAG = 3
        private const val INDEX_ISMOREVISIBLE = 4
        private const val INDEX_SEARCHHINT = 5
    }
}
