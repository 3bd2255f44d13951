/*
 * Shows categories in a three-column grid under a two-tab bar, keeping the two in step: tapping a
 * tab scrolls to that tab's header, and scrolling the list selects the matching tab.
 * createBindingConfig builds the adapter and layout manager for data binding. initViews adds the
 * tabs and the scroll listener, and onDestroyView removes that listener. Three fields carry the
 * sync state. ignoreTabSelection silences the tab listener during selections made from code.
 * autoSelectTab turns tab following off for scrolls that begin settling. pendingScrollPosition
 * remembers a target below the screen so it can be aligned once scrolling stops. onResume adds a
 * banner when vipFlagState is true, and onPause clears it again.
 */
package app.feed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TabListViewModel
import app.filter.FilterActivity
import app.home.CategoryAdapter
import app.widget.BannerHolder
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.ui.binding.ListScreenBinding6
import app.viewmodel.MainViewModel
import com.b.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class CategoryFragment :
    BaseBindingFragment<ListScreenBinding6, TabListViewModel>(
        R.layout.fragment_category,
        TabListViewModel::class.java
    ) {

    private lateinit var adapter: CategoryAdapter
    private lateinit var layoutManager: GridLayoutManager

    private var lastScrollState = 0
    private var autoSelectTab = true
    private var ignoreTabSelection = true
    private var pendingScrollPosition = -1

    // ---------------- Binding ----------------

    override fun createBindingConfig(): BindingConfig? {

        adapter = CategoryAdapter().apply {
            clickListener = listener@{ _, bean, _, _ ->
                if (bean == null) return@listener
                FilterActivity.start(requireContext(), bean)
            }
        }

        layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of view type 1 fill one of the three columns, and every other view
                    // type spans the full row of 3.
                    return if (adapter.getItemViewType(position) == 1) 1 else 3
                }
            }
        }

        // Numbers are data-binding variable ids
        return BindingConfig(17, this).apply {
            add(44, viewModel)
            add(27, layoutManager)
            add(3, adapter)
            add(16, MainViewModel.viewModel)
        }
    }

    // ---------------- Lifecycle ----------------

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs in the fragment's lifecycleScope, so the genre load is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            MainViewModel.viewModel.loadGenresIfEmpty()
        }
    }

    override fun onDestroyView() {
        binding?.recyclerView?.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding?.containerView?.apply {
            // Clears the banner added in onResume, so a pause followed by a resume never stacks
            // two banners.
            if (childCount > 0) removeAllViews()
        }
    }

    override fun onResume() {
        super.onResume()

        // Needs vipFlagState to hold a value, because null throws here.
        if (MainViewModel.viewModel.vipFlagState.value!!) {
            binding?.containerView?.addView(BannerHolder(requireContext()))
        }
    }

    // ---------------- UI ----------------

    override fun initViews(view: Bundle?) {

        binding?.tabLayout?.apply {

            val data = MainViewModel.viewModel

            newTab().apply {
                // Only the first tab added is selected, because tabCount is 0 only for that one.
                // Both labels need countriesState to be non-null.
                text = data.countriesState.value!!.c_movies
            }.also { addTab(it, tabCount == 0) }

            newTab().apply {
                text = data.countriesState.value!!.c_tv_shows
            }.also { addTab(it, tabCount == 0) }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    // The flag is false only while the scroll listener selects a tab itself, so
                    // this return stops that selection from starting a scroll of its own.
                    if (!ignoreTabSelection) return

                    // headerPositions maps a tab index to an adapter position, and a tab with no
                    // entry does nothing.
                    adapter.headerPositions[tab.position]?.let {
                        smoothScrollTo(it)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        binding?.recyclerView?.addOnScrollListener(scrollListener)
    }

    // ---------------- Scroll ----------------

    private fun smoothScrollTo(position: Int) {

        val recyclerView = binding?.recyclerView ?: return
        pendingScrollPosition = -1

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        when {
            // The target is above the viewport, and smoothScrollToPosition brings it in at the top
            // edge.
            position < first -> recyclerView.smoothScrollToPosition(position)

            position <= last -> {
                // Children are laid out from the first visible item, so with first=10 and
                // position=13 the target is child 3. If its top is 420 px, the list scrolls 420 px
                // and the target lands on the top edge.
                val index = position - first
                if (index < recyclerView.childCount) {
                    recyclerView.smoothScrollBy(0, recyclerView.getChildAt(index).top)
                }
            }

            else -> {
                // A target below the viewport only scrolls into view at the bottom edge. It is
                // remembered so that, once scrolling goes idle, the visible branch can pull it to
                // the top.
                pendingScrollPosition = position
                recyclerView.smoothScrollToPosition(position)
            }
        }
    }

    // Keeps the selected tab in line with the section scrolled into view
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            // The flag is set only when a scroll starts from idle. Dragging turns tab following
            // on, and settling, as smooth scrolls started from code do, turns it off. Later
            // changes in the same scroll, such as a drag turning into a fling, keep that choice.
            if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                autoSelectTab = newState != RecyclerView.SCROLL_STATE_SETTLING
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingScrollPosition > 0) {
                smoothScrollTo(pendingScrollPosition)
            }

            lastScrollState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            if (!autoSelectTab) return

            val tabs = binding?.tabLayout ?: return

            val first = layoutManager.findFirstVisibleItemPosition()

            // Keeps the tabs whose header is at or above the first visible item, and the highest
            // tab index wins. With headers {0:0, 1:25}, first=30 gives tab 1 and first=10 gives
            // tab 0.
            val candidates = adapter.headerPositions
                .filter { it.value <= first }
                .keys

            val tabPos = candidates.maxOrNull() ?: return

            if (tabPos == tabs.selectedTabPosition) return

            tabs.getTabAt(tabPos)?.let {
                // The flag is lowered around selectTab so that onTabSelected ignores this
                // selection made from code.
                ignoreTabSelection = false
                tabs.selectTab(it, true)
                ignoreTabSelection = true
            }
        }
    }
}
