/*
 * Binds the home screen layout to a HomeFragment, a TabListViewModel, a MainViewModel and a
 * CategoryAdapter2 through Android data binding. The views are located once by mapBindings, and
 * each bound variable or observed LiveData owns one bit in mDirtyFlags. setVariable and
 * onFieldChange set those bits under the lock on this and ask for a rebind. executeBindings then
 * takes and clears the bits, re-reads only the sources whose bits are set, re-registers their
 * observers and writes the values into the views. Clicks on the wired views come back through
 * eight ClickHandler instances to onClick, which dispatches on each handler's number.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.RequestCallbacksConfigurer
import app.adapter.TabListViewModel
import app.adapter.TabsFetchJob
import app.feed.HomeFragment
import app.filter.FilterActivity
import app.home.CategoryAdapter2
import app.list.SearchActivity
import app.model.movie.CheckInActivity
import callback.ClickHandler
import app.ui3.LongClickAdapter
import app.ui3.NonNullLiveData
import app.ui3.ToastUtils
import app.ui3.setAdapter
import app.ui3.setBackgroundStyle
import app.ui3.setClickListenerWithDelay
import app.ui3.setTextStyleFlags
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.b.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import app.coroutine.CoroutineLauncher
import app.account.LoginActivity
import app.model.CategoryItem

/**
 * The mapped view array fills the superclass's view fields by fixed index, and slots 15 and 16 are
 * the views found by id through sViewsWithIds.
 */
class HomeFragmentBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : MainActivityBinding(
    bindingComponent, root, os[1] as ConstraintLayout, os[0] as DrawerLayout, os[3] as ImageView, os[6] as ImageView,
    os[15] as TabLayout, os[13] as TextView, os[5] as TextView, os[9] as TextView, os[8] as TextView,
    os[2] as TextView, os[16] as ViewPager
),
    ClickHandler.ClickListener {

    /**
     * Maps 17 views under root into one array, and each slot index must match the casts in the
     * private constructor and in init or those casts fail.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds)
    )

    /**
     * Bit set of pending work. Bits 0x1 to 0x80 are the eight observed LiveData values in local
     * field order, 0x100 to 0x800 the four variables and 0x1000 a full refresh. 0x2000 and 0x4000
     * are set only inside executeBindings, for auto-renew off and on. It is read and written only
     * under the lock on this.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Views the superclass does not hold, filled in init from the mapped array.
     */
    val ivCloseLostUrl: ImageView
    val progressBar: ProgressBar
    val btnRetry: Button
    val recyclerView: RecyclerView
    val ivRenewBadge: ShapeableImageView
    val lostUrlLayout: ConstraintLayout
    /**
     * Each handler carries its number back to onClick: 1 search, 2 check-in, 3 filter, 4 drawer, 5
     * copy lost URL, 6 open lost URL, 7 close lost URL banner, 8 retry.
     */
    val mCallback2: ClickHandler
    val mCallback1: ClickHandler
    val mCallback5: ClickHandler
    val mCallback3: ClickHandler
    val mCallback6: ClickHandler
    val mCallback4: ClickHandler
    val mCallback7: ClickHandler
    val mCallback8: ClickHandler

    init {
        // Clears the tags the views carried when they were mapped.
        contentLayout.tag = null
        drawerLayout.tag = null
        ivCheckIn.tag = null
        ivDrawer.tag = null
        // Views without an id are taken from the mapped bindings by their index
        ivCloseLostUrl = os[10] as ImageView
        ivCloseLostUrl.tag = null
        progressBar = os[11] as ProgressBar
        progressBar.tag = null
        btnRetry = os[12] as Button
        btnRetry.tag = null
        recyclerView = os[14] as RecyclerView
        recyclerView.tag = null
        ivRenewBadge = os[4] as ShapeableImageView
        ivRenewBadge.tag = null
        lostUrlLayout = os[7] as ConstraintLayout
        lostUrlLayout.tag = null
        tvAllCategories.tag = null
        tvFilter.tag = null
        tvLostContact.tag = null
        tvLostUrl.tag = null
        tvSearch.tag = null
        // Registers this binding on the root view so it can be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback2 = ClickHandler(this, 2)
        mCallback1 = ClickHandler(this, 1)
        mCallback5 = ClickHandler(this, 5)
        mCallback3 = ClickHandler(this, 3)
        mCallback6 = ClickHandler(this, 6)
        mCallback4 = ClickHandler(this, 4)
        mCallback7 = ClickHandler(this, 7)
        mCallback8 = ClickHandler(this, 8)
        // Sets only the full-refresh bit 0x1000, which every mask in executeBindings includes, so
        // the first pass wires all listeners and reads every source.
        invalidateAll()
    }

    /**
     * Called by the ClickHandler instances with their number. Ids outside 1 to 8 do nothing, and
     * each case returns quietly when its fragment or view model is not bound yet.
     */
    override fun onClick(id: Int) {
        when (id) {
            1 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val context = fragment.requireContext()
                    val searchHint = fragment.searchHint
                    // The default hint is not passed on as a keyword
                    SearchActivity.start(
                        context,
                        null,
                        if (searchHint.value == MainViewModel.viewModel.countriesState.value.search_hint) null
                        else searchHint.value as String?,
                        2
                    )
                }
            }
            2 -> {
                val fragment: Fragment? = mFragment
                if (fragment != null) {
                    // Users who are not logged in are sent to the login screen instead of the
                    // check-in screen.
                    if (!MainViewModel.viewModel.isLogin2()) {
                        LoginActivity.start(fragment.requireActivity())
                    } else {
                        fragment.startActivity(Intent(fragment.context, CheckInActivity::class.java))
                    }
                }
            }
            3 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val context = fragment.requireContext()
                    // The filter screen opens preset to the current banner's genre, title and
                    // movie type, or with no preset category when no banner is current.
                    val banner = fragment.currentBanner
                    FilterActivity.start(
                        context,
                        if (banner != null) CategoryItem(banner.genreId, banner.title, movieType = banner.movieType)
                        else null
                    )
                }
            }
            4 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val binding = fragment.binding as MainActivityBinding?
                    if (binding != null) {
                        val drawerLayout = binding.drawerLayout
                        // Opens the drawer from the end edge, and the safe call makes a null
                        // drawer layout a no-op.
                        drawerLayout?.openDrawer(Gravity.END)
                    }
                }
            }
            5 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val context = fragment.mContext
                    if (context != null) {
                        val url = UserPreferences.lostUrl
                        // A long click on the lost URL banner copies the stored URL as plain text
                        // and shows the localized copy confirmation.
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("message", url))
                        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.home_copy_successfully)
                    }
                }
            }
            6 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val context = fragment.mContext
                    if (context != null) {
                        val url = UserPreferences.lostUrl
                        try {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            // The chooser starts only when some activity can handle the view
                            // intent, so a URL that no app accepts does nothing.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(Intent.createChooser(intent, "web"))
                            }
                        } catch (e: Exception) {
                            // No app can open the link
                        }
                    }
                }
            }
            7 -> {
                if (mTabViewModel != null) {
                    // Closing the banner both stores the choice and hides the banner now, because
                    // showLostUrl is observed under bit 0x2 and its change reruns the visibility
                    // update for lostUrlLayout. This case runs only while a tab view model is
                    // bound.
                    UserPreferences.instance.showHomeLostUrl = false
                    MainViewModel.viewModel.showLostUrl.setValue(false)
                }
            }
            8 -> {
                val viewModel = mTabViewModel
                if (viewModel != null) {
                    // The retry button restarts the tab fetch through the bound view model.
                    CoroutineLauncher.launch(viewModel, TabsFetchJob(1, null), RequestCallbacksConfigurer(viewModel), 6)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change that arrives
     * during the pass sets fresh bits for the next pass. Each block below runs only if its mask
     * shares a bit with the snapshot, and every mask includes 0x1000.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val tabViewModel = mTabViewModel
        val fragment = mFragment
        val mainViewModel = mMainViewModel
        val adapter = mAdapter
        var loading = false
        var loadFailed = false
        // Example: a cachedList change sets 0x10, which hits 0x1118 and 0x1110 but not 0x1108. The
        // list is re-read, while loading and loadFailed keep their false defaults and are not
        // applied, because their view update uses the same 0x1108 mask.
        val list = if ((dirtyFlags and 0x1118L) != 0L) {
            if ((dirtyFlags and 0x1108L) != 0L) {
                val loadState = tabViewModel?.loadState
                // updateLiveDataRegistration ties the LiveData to local field 3, so its changes
                // call onFieldChange with 3. The same pattern holds for fields 0 to 7 below.
                updateLiveDataRegistration(3, loadState)
                // A missing state unboxes to 0. State 1 shows the progress bar, 2 shows the retry
                // button, and any other value hides both.
                val state = ViewDataBinding.safeUnbox(loadState?.value as Int?)
                loading = state == 1
                loadFailed = state == 2
            }
            if ((dirtyFlags and 0x1110L) != 0L) {
                val cachedList = tabViewModel?.cachedList
                updateLiveDataRegistration(4, cachedList)
                cachedList?.value
            } else {
                null
            }
        } else {
            null
        }
        var searchHint: String? = null
        if ((dirtyFlags and 0x1201L) != 0L) {
            val searchHintLiveData = fragment?.searchHint
            updateLiveDataRegistration(0, searchHintLiveData)
            searchHint = searchHintLiveData?.value as String?
        }
        var homeFilter: String? = null
        var retryText: String? = null
        var autoRenew = false
        var allCategories: String? = null
        var preventLossContact: String? = null
        var lostUrl: String? = null
        var showLostUrl = false
        // 0x14e6 is the union of the main view model masks below, so a change to showLostUrl, the
        // strings, lostUrl, autoRenewState, autoDialogShown or the view model itself enters here.
        if ((dirtyFlags and 0x14e6L) != 0L) {
            if ((dirtyFlags and 0x1402L) != 0L) {
                val showLostUrlLiveData = mainViewModel?.showLostUrl
                updateLiveDataRegistration(1, showLostUrlLiveData)
                showLostUrl = ViewDataBinding.safeUnbox(showLostUrlLiveData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x1404L) != 0L) {
                val stringsState = mainViewModel?.stringsState
                updateLiveDataRegistration(2, stringsState)
                val strings = stringsState?.value
                // With no strings value, all four texts stay null and are written as null below.
                if (strings != null) {
                    homeFilter = strings.home_filter
                    allCategories = strings.home_all_categories
                    preventLossContact = strings.home_prevent_loss_contact
                    retryText = strings.c_retry
                }
            }
            if ((dirtyFlags and 0x1440L) != 0L) {
                val lostUrlLiveData = mainViewModel?.lostUrl
                updateLiveDataRegistration(6, lostUrlLiveData)
                lostUrl = lostUrlLiveData?.value as String?
            }
            // 0x14a0 covers autoRenewState, autoDialogShown and the view model itself, so a change
            // to the dialog flag also re-reads the auto-renew state before the badge is decided.
            val autoRenewFlags = dirtyFlags and 0x14a0L
            if (autoRenewFlags != 0L) {
                val autoRenewState = mainViewModel?.autoRenewState
                updateLiveDataRegistration(7, autoRenewState)
                autoRenew = ViewDataBinding.safeUnbox(autoRenewState?.value)
                if (autoRenewFlags != 0L) {
                    if (autoRenew) {
                        // Derived bits: 0x4000 makes the autoDialogShown block below run, and
                        // 0x2000 marks the off case and is not tested in this method.
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
            }
        }
        val adapterFlags = dirtyFlags and 0x1800L
        var showRenewBadge = false
        // autoDialogShown() is read and observed only while auto-renew is on, and when it is off
        // the earlier registration for field 5 is left as it was.
        if ((dirtyFlags and 0x4000L) != 0L) {
            val autoDialogShown = mainViewModel?.autoDialogShown()
            updateLiveDataRegistration(5, autoDialogShown)
            showRenewBadge = !ViewDataBinding.safeUnbox(autoDialogShown?.value as Boolean?)
        }
        val renewBadgeFlags = dirtyFlags and 0x14a0L
        // Example: autoRenew true with a dialog value of false or null gives a visible badge, a
        // dialog value of true hides it, and autoRenew false hides it whatever the dialog value
        // is.
        if (renewBadgeFlags == 0L || !autoRenew) {
            showRenewBadge = false
        }
        // Listeners and fixed styles are set only on a full refresh, since the ClickHandler fields
        // never change. lostUrlLayout gets a long click for copying and a click for opening.
        if ((dirtyFlags and 0x1000L) != 0L) {
            setBackgroundStyle(contentLayout, true, null, null, null, true, null)
            setClickListenerWithDelay(ivCheckIn, 0, mCallback2)
            setClickListenerWithDelay(ivDrawer, 0, mCallback4)
            setClickListenerWithDelay(ivCloseLostUrl, 0, mCallback7)
            setClickListenerWithDelay(btnRetry, 0, mCallback8)
            val view: View = lostUrlLayout
            view.setOnLongClickListener(LongClickAdapter(mCallback5))
            setClickListenerWithDelay(lostUrlLayout, 0, mCallback6)
            setBackgroundStyle(tvAllCategories, null, null, true, null, null, null)
            setClickListenerWithDelay(tvFilter, 0, mCallback3)
            setTextStyleFlags(tvLostUrl, false, true)
            setClickListenerWithDelay(tvSearch, 0, mCallback1)
        }
        if ((dirtyFlags and 0x1480L) != 0L) {
            // The check-in icon follows the auto-renew state, and its mask 0x1480 leaves out 0x20,
            // so dialog changes do not touch it.
            setVisibleAnimated(ivCheckIn, autoRenew)
        }
        if ((dirtyFlags and 0x1108L) != 0L) {
            setVisibleAnimated(progressBar, loading)
            setVisibleAnimated(btnRetry, loadFailed)
        }
        if ((dirtyFlags and 0x1404L) != 0L) {
            TextBindingAdapter.setText(btnRetry, retryText)
            TextBindingAdapter.setText(tvAllCategories, allCategories)
            TextBindingAdapter.setText(tvFilter, homeFilter)
            TextBindingAdapter.setText(tvLostContact, preventLossContact)
        }
        // adapterFlags covers the adapter variable 0x800 and the full refresh. The adapter is set
        // before the list is submitted in the same pass.
        if (adapterFlags != 0L) {
            setAdapter(recyclerView, adapter)
        }
        if ((dirtyFlags and 0x1110L) != 0L) {
            submitList2(recyclerView, list)
        }
        // Updated only when a bit in 0x14a0 was set, so the forced false from the earlier check
        // never reaches the view on passes that did not look at auto-renew.
        if (renewBadgeFlags != 0L) {
            setVisibleAnimated(ivRenewBadge, showRenewBadge)
        }
        if ((dirtyFlags and 0x1402L) != 0L) {
            setVisibleAnimated(lostUrlLayout, showLostUrl)
        }
        if ((dirtyFlags and 0x1440L) != 0L) {
            TextBindingAdapter.setText(tvLostUrl, lostUrl)
        }
        if ((dirtyFlags and 0x1201L) != 0L) {
            TextBindingAdapter.setText(tvSearch, searchHint)
        }
    }

    /**
     * True while any bit is pending, including bits set by setVariable before the rebind runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces any pending bits with 0x1000 alone, which every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4096L }
        requestRebind()
    }

    /**
     * Receives changes from the observers registered in executeBindings, and local field n sets
     * bit 1 shl n, so field 6 (lostUrl) sets 0x40. Only fieldId 0 counts as a change. Any other
     * fieldId, or an unknown local field, returns false, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        var changed = true
        when (localFieldId) {
            0 -> {
                // The casts only assert the observed type, and the value itself is read later in
                // executeBindings.
                o as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                } else {
                    changed = false
                }
                return changed
            }
            1 -> {
                o as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                } else {
                    changed = false
                }
                return changed
            }
            2 -> {
                o as NonNullLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                } else {
                    changed = false
                }
                return changed
            }
            3 -> {
                o as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                } else {
                    changed = false
                }
                return changed
            }
            4 -> {
                o as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                } else {
                    changed = false
                }
                return changed
            }
            5 -> {
                o as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                } else {
                    changed = false
                }
                return changed
            }
            6 -> {
                o as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                } else {
                    changed = false
                }
                return changed
            }
            7 -> {
                o as NonNullLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                } else {
                    changed = false
                }
                return changed
            }
            else -> return false
        }
    }

    /**
     * Ids 44, 17, 16 and 9 select the tab view model, the fragment, the main view model and the
     * adapter. Each stores the value, sets its bit 0x100, 0x200, 0x400 or 0x800, notifies property
     * observers and asks for a rebind, and any other id returns false. Example: setting the main
     * view model sets 0x400, which lies in 0x1402, 0x1404, 0x1440 and 0x14a0, so every main view
     * model source is re-read and re-observed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            mTabViewModel = variable as TabListViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (17 == variableId) {
            mFragment = variable as HomeFragment?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            notifyPropertyChanged(17)
            requestRebind()
        } else if (16 == variableId) {
            mMainViewModel = variable as MainViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            notifyPropertyChanged(16)
            requestRebind()
        } else {
            if (9 != variableId) {
                return false
            }
            mAdapter = variable as CategoryAdapter2?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
            notifyPropertyChanged(9)
            requestRebind()
        }
        return true
    }

    companion object {
        /**
         * Maps the two views found by id to their fixed slots 15 and 16 in the array that
         * mapBindings fills.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tabLayout, 15)
            sViewsWithIds.put(R.id.viewPager, 16)
        }
    }
}
