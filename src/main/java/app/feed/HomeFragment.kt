/*
 * Shows the home screen as a tab pager whose page count and titles come from the view model's
 * cachedList, with a drawer list that jumps to a chosen tab. When attached, it watches three
 * things: the login state, which triggers a tab fetch or sets tabIndex to 2; cachedList, whose
 * changes are pushed into FeedPresenter pages that already exist before the adapter is refreshed;
 * and userInfoLiveData, which can start a recommend dialog. fragmentCache is shared with
 * HomePagerAdapter, which fills it by page position. initViews wires the pager and the drawer
 * click, and onDestroyView clears that click handler.
 */
package app.feed

import android.content.Context
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.home.CategoryAdapter2
import app.ui.binding.MainActivityBinding
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.adapter.TabListViewModel
import app.adapter.TabsFetchJob
import app.adapter.RequestCallbacksConfigurer as TabsLoadedCallback
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.ext.requestReflectCallbacks
import app.util.LiveDataUtils
import app.coroutine.CoroutineLauncher
import app.model.CategoryItem
import com.apkfuns.logutils.LogUtils
import com.b.R
import kotlinx.coroutines.launch
import com.common.R as CommonR
import compat.ActivityStarter

/**
 * 首页分类列表 Fragment 显示
 */
class HomeFragment : BaseBindingFragment<MainActivityBinding, TabListViewModel>(
    R.layout.fragment_home,
    TabListViewModel::class.java
) {
    /**
     * Maps a page position to the item and the fragment made for it. HomePagerAdapter adds entries
     * in getItem, and the cachedList observer swaps in the new item for each entry.
     */
    val fragmentCache = mutableMapOf<Int, Pair<CategoryItem, Fragment>>()

    /**
     * Built on first use in initViews, so the child fragment manager is read only once the view
     * exists.
     */
    private val pagerAdapter: HomePagerAdapter by lazy {
        HomePagerAdapter(this, childFragmentManager)
    }

    var selectedItem: CategoryItem? = null

    /** The tab shown now, read by the filter button of the binding. */
    val currentBanner: CategoryItem? get() = selectedItem

    /** The context while attached, read by the binding's link buttons. */
    val mContext: Context? get() = context

    /**
     * Hands this fragment, its view model, the drawer adapter and the shared MainViewModel to the
     * layout binding under the listed variable ids.
     */
    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this)
            .add(44, viewModel)
            .add(9, pendingItems)
            .add(16, MainViewModel.viewModel)
    }

    /**
     * Drawer list adapter. Its click handler is set in initViews and cleared in onDestroyView.
     */
    private val pendingItems = CategoryAdapter2()

    /**
     * Tints the logo white when the flag is true and accent-coloured otherwise. It does nothing
     * while there is no binding or logo view.
     */
    private val logoTintObserver = Observer<Boolean> { night ->
        binding?.ivLogo?.let { logo ->
            logo.imageTintList = ActivityStarter
                .getColorStateList(
                    requireContext(),
                    if (night) CommonR.color.colorWhite else CommonR.color.colorAccent
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Defers registering the observers until the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            val mainViewModel = MainViewModel.viewModel
            val userRepository = mainViewModel.userRepository
            userRepository.observe(this@HomeFragment) {
                val vm = viewModel
                val list = vm.cachedList.value
                if (it) {
                    // Fetches tabs when logged in and this is the first load or nothing is cached;
                    // an already filled list is kept otherwise.
                    if (vm.firstLoad || list == null || list.isEmpty()) {
                        vm.requestReflectCallbacks(TabsFetchJob(1), TabsLoadedCallback(vm))
                    }
                } else {
                    // When logged out with no cached tabs, posts index 2 instead of fetching.
                    if (list == null || list.isEmpty()) {
                        LiveDataUtils.postValue(vm.tabIndex, 2)
                    }
                }
            }
            viewModel.cachedList.observe(this@HomeFragment) {
                if (it != null && it.isNotEmpty()) {
                    // Only pages that were already created are updated here; other pages read the
                    // new list when the adapter creates them.
                    for (entry in fragmentCache.entries) {
                        try {
                            // Throws IndexOutOfBoundsException when the new list is shorter than a
                            // cached position; the catch below logs it and leaves that entry
                            // unchanged.
                            val next = it[entry.key]
                            if (next != entry.value.first) {
                                val key = entry.key
                                // Every cached fragment is a FeedPresenter, because
                                // HomePagerAdapter creates only that type.
                                val fg =
                                    entry.value.second as FeedPresenter
                                // The page reloads only when its bean differs from the new item,
                                // so an unchanged page does no extra work.
                                if (next != fg.bean) {
                                    fg.lifecycleScope.launch(block =
                                        TabUpdateCoroutine(
                                            fg,
                                            next
                                        )
                                    )
                                }
                                // Replaces the value of an existing key, which is not a structural
                                // change, so iterating the entries can go on.
                                fragmentCache[key] = Pair(next, fg)
                            }
                        } catch (e: Throwable) {
                            LogUtils.e(e)
                        }
                    }
                    // Makes the pager re-read the count and titles from the new list.
                    pagerAdapter.notifyDataSetChanged()
                    // Until the user selects a page, every list update adds another layout
                    // listener that resets the tab strip.
                    if (firstSelection) {
                        binding?.let { binding ->
                            binding.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(
                                ScrollResetListener(binding)
                            )
                        }
                    }
                    LiveDataUtils.setValue(viewModel.tabIndex, 0)
                    // Registered again on each list update; LiveData accepts the same observer
                    // with the same owner.
                    MainViewModel.viewModel.noticeTodayFlag.observe(this@HomeFragment, logoTintObserver)
                }
            }
            MainViewModel.viewModel.userInfoLiveData.observe(this@HomeFragment) {
                if (it != null) {
                    // The dialog is launched only when show_type is neither "2" nor "3", and a
                    // missing map or key also counts as neither.
                    val returnShow = MainViewModel.viewModel.mapLiveData.value?.get("show_type")
                    if (returnShow != "2") {
                        if (returnShow != "3") {
                            CoroutineLauncher.launch(
                                this@HomeFragment,
                                RecommendDialogCoroutine(it, this@HomeFragment)
                            )
                            // Clearing the value makes the dialog run once per posted user info;
                            // the null that follows reaches this observer again and is skipped.
                            MainViewModel.viewModel.userInfoLiveData.setValue(null)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        pendingItems.onItemClick = null
        super.onDestroyView()
    }

    /**
     * Search box hint, refreshed on each resume.
     */
    val searchHint = MutableLiveData<String>()

    override fun onResume() {
        super.onResume()
        val savedHint = UserPreferences.searchHint
        // Uses the hint from the country state when none is saved.
        searchHint.setValue(
            if (savedHint.isBlank()) {
                MainViewModel.viewModel.countriesState.value.search_hint
            } else {
                // several hints are stored separated by '|', one is shown at random
                savedHint.split('|').random()
            }
        )
    }

    /**
     * Stays true until onPageSelected first fires.
     */
    private var firstSelection = true

    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                firstSelection = false
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            val pagerAdapter = pagerAdapter
            val viewPager = binding.viewPager
            viewPager.adapter = pagerAdapter
            // Keeps one page on each side of the current page alive.
            viewPager.offscreenPageLimit = 1
            // The tab labels come from the adapter's getPageTitle.
            binding.tabLayout.setupWithViewPager(viewPager)
            viewPager.addOnPageChangeListener(pageChangeListener)
        }

        // i is the tapped position, which is used directly as the pager index. Afterwards the
        // drawer closes from the end side, and any exception is swallowed.
        pendingItems.onItemClick = { v, e, i ->
            try {
                binding?.let { binding ->
                    binding.viewPager.setCurrentItem(i)
                    val drawer = binding.drawerLayout
                    val gravity = GravityCompat.END
                    drawer.closeDrawer(gravity)
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
