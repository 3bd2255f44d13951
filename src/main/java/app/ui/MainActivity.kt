/*
 * Hosts the app's five main tabs under a bottom navigation bar, with item titles taken from
 * MainViewModel's country texts and each tab's fragment tagged "main_0" to "main_4". selectTab
 * resolves a tab's fragment from the fragment manager, then the tabFragments cache, then a new
 * instance, and switches tabs by hiding and showing rather than replacing. The selected index
 * survives recreation through the saved-state bundle. Pressing back opens an exit dialog that
 * tears down shared state and ends the process.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdUtil
import app.ads.GaePosition
import app.base.BaseViewModel
import app.cast.CastManager
import app.detail.AdLoaderAction
import app.dialog.ExitDialog
import app.feed.CategoryFragment
import app.feed.FeedbackToggle
import app.feed.HomeFragment
import app.feed.LiveFragment
import app.feed.LiveMenuToggle
import app.feed.MapToggle
import app.feed.MineFragment
import app.feed.RedDotToggle
import app.feed.ReminderToggle
import app.feed.ShortVideoFragment
import app.feed.VideoMenuToggle
import app.ui.binding.NavigationBinding
import app.ui2.BaseBindingDialog
import app.ui3.ActivityStack
import app.util.CoroutineUtil
import k5.StatusBarHelper
import app.viewmodel.ConfigState
import app.viewmodel.CrashLogger
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.alibaba.android.arouter.facade.annotation.Route
import com.b.R
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * B端入口
 */
@Route(path = "/b/BActivity")
class MainActivity : BaseBindingDialog<NavigationBinding, BaseViewModel>(R.layout.activity_in, BaseViewModel::class.java) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    private var selectedTab = DEFAULT_TAB_INDEX
    /** The tab toggles reach the bottom bar through this. */
    val navigationBinding: NavigationBinding? get() = binding
    /**
     * Keyed by tab index 0 to 4, so each tab's fragment is created once and reused on later
     * switches.
     */
    private val tabFragments = LinkedHashMap<Int, Fragment>()
    override fun init(state: Bundle?) {
        EventTracker.instance.trackInPage("B", null)
        UserPreferences.instance.isInB = true
        UserPreferences.instance.showPlayRecord = true
        StatusBarHelper.of(this).init()
        binding?.bottomNavigation?.apply {
            menu.apply {
                // Walks every menu item by position; ids outside the five known tabs keep their
                // existing title.
                repeat(size()) {
                    getItem(it).apply {
                        title = when (itemId) {
                            R.id.home -> MainViewModel.viewModel.countriesState.value.home_tab_home
                            R.id.category -> MainViewModel.viewModel.countriesState.value.home_tab_categories
                            R.id.live -> MainViewModel.viewModel.countriesState.value.home_tab_live
                            R.id.video -> MainViewModel.viewModel.countriesState.value.home_tab_shorts
                            R.id.mine -> MainViewModel.viewModel.countriesState.value.home_tab_mine
                            else -> title
                        }
                    }
                }
            }
            itemIconTintList = null
            // Maps the index to a menu id, for example 3 gives R.id.video and any value outside 1
            // to 4 gives home. The listener is attached after this assignment, so this initial
            // selection is not delivered to it.
            selectedItemId = when (selectedTab) {
                1 -> R.id.category
                2 -> R.id.live
                3 -> R.id.video
                4 -> R.id.mine
                else -> R.id.home
            }
            setOnItemSelectedListener(tabSelectedListener)
        }
        // After recreation the fragment manager brings back the tagged tab fragments; registering
        // them here lets selectTab reuse them instead of adding duplicates.
        supportFragmentManager.fragments.forEach {
            when (it.tag) {
                "main_0" -> tabFragments[0] = it
                "main_1" -> tabFragments[1] = it
                "main_2" -> tabFragments[2] = it
                "main_3" -> tabFragments[3] = it
                "main_4" -> tabFragments[4] = it
            }
        }
        // The index is read back only while selectedTab still holds the default and a saved state
        // exists.
        if (selectedTab == DEFAULT_TAB_INDEX && state != null) {
            // restore selected tab after recreate
            selectedTab = state.getInt("selectedIndex")
        }
        // force makes the transaction run even though selectedTab already equals the requested
        // index.
        selectTab(selectedTab, true)
        MainViewModel.viewModel.apply {
            // These observers are tied to the activity's lifecycle, while the shared
            // FeedbackToggle instance is observed forever and removed only in the exit dialog
            // below.
            vipStateLiveData.observe(this@MainActivity, VideoMenuToggle(this@MainActivity))
            autoRenewLiveData.observe(this@MainActivity, LiveMenuToggle(this@MainActivity))
            reminderLiveData.observe(this@MainActivity, ReminderToggle(this@MainActivity))
            mapLiveData.observe(this@MainActivity, MapToggle(this@MainActivity))
            redDotLiveData.observe(this@MainActivity, RedDotToggle(this@MainActivity))
            feedbackLiveData.observeForever(FeedbackToggle.instance)
        }
        // The ad query sits in the block passed as dispatchersIO, and runs only when the frequent
        // ad interval preference is enabled.
        CoroutineUtil.launch(this, dispatchersIO = {
            if (UserPreferences.instance.enableFrequentlyAdInterval) {
                AdUtil.queryAdvertByPosition(GaePosition.H5_HME_INNER)
            }
        })
        lifecycleScope.launch { InitDelayAction(this@MainActivity).run() }
    }

    private val tabSelectedListener = AdLoaderAction(this, 6)

    override fun onBackPressed() {
        // The callback releases ads, detaches the forever observer and the cast session listener,
        // and flushes the crash log. It finishes every tracked activity before exitProcess(0), so
        // the flush has to happen before that call.
        ExitDialog {
            AdUtil.destroy()
            MainViewModel.viewModel.feedbackLiveData.removeObserver(FeedbackToggle.instance)
            CastManager.getSessionManager2()?.removeSessionManagerListener(
                CastManager.sessionListener,
                CastSession::class.java
            )
            CastManager.reset()
            CrashLogger.store = null
            CrashLogger.logger.flush()
            ActivityStack.activities.forEach {
                it.finish()
            }
            exitProcess(0)
        }.show(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that init reads back after recreation.
        outState.putInt("selectedIndex", selectedTab)
    }

    /**
     * Returns early when the tab is already selected, unless force is set. Otherwise it builds one
     * transaction that shows the requested tab and hides the current one.
     */
    fun selectTab(tabIndex: Int, force: Boolean) {
        if (selectedTab == tabIndex && !force) {
            return
        }

        val current = supportFragmentManager.fragments.find { it.tag == "main_$selectedTab" }
        val next = supportFragmentManager.fragments.find { it.tag == "main_$tabIndex" }

        val transaction = supportFragmentManager.beginTransaction()

        // Lookup order is the fragment manager, then the cache, then a new instance. For example,
        // the first switch to tab 2 finds neither, creates a LiveFragment, caches it and adds it
        // as "main_2".
        val nextFragment = next ?: tabFragments[tabIndex] ?: run {
            val newFragment = when (tabIndex) {
                1 -> CategoryFragment()
                2 -> LiveFragment()
                3 -> ShortVideoFragment()
                4 -> MineFragment()
                else -> HomeFragment()
            }
            tabFragments[tabIndex] = newFragment
            newFragment
        }

        // The identity check adds any fragment the manager does not already hold; a fragment found
        // in the manager is only written back into the cache.
        if (nextFragment !== next) {
            transaction.add(R.id.homeFrameLayout, nextFragment, "main_$tabIndex")
        } else {
            tabFragments[tabIndex] = nextFragment
        }

        // The outgoing tab is hidden and capped at STARTED, so only the visible tab reaches
        // RESUMED.
        current?.let {
            if (it != nextFragment) {
                transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
                transaction.hide(it)
            }
        }

        transaction.show(nextFragment)
        transaction.setMaxLifecycle(nextFragment, Lifecycle.State.RESUMED)

        // commit runs asynchronously, but selectedTab is updated at once, so the next call
        // compares against the new tab.
        transaction.commit()
        selectedTab = tabIndex
    }
}
