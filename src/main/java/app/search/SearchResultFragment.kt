/*
 * Shows paged movie search results in a grid and reports search analytics. A rising page index
 * from the activity-scoped SearchViewModel starts searchMovies, which replaces any running search
 * job and feeds paging data into ConcatMovieAdapter. A load-state listener turns each finished
 * refresh into an "is empty" flag on resultsLiveData and scrolls back to the top after a reload of
 * a non-empty list. The observer of that flag sends one search report per new page.
 */
package app.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.SearchViewModel
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.home.ConcatMovieAdapter
import app.model.ads.MainApplication
import app.net.repository.AppServices
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.cachedIn
import app.filter.PlayerActivity
import app.ui.binding.RefreshListBindingBase
import app.util.ViewUtils
import app.util.setValueSafe
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.apkfuns.logutils.LogUtils
import com.b.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchResultFragment(private val initialQuery: String? = null) :
    BaseBindingFragment<RefreshListBindingBase, SearchViewModel>(
        R.layout.fragment_search_result, SearchViewModel::class.java
    ) {

    /**
     * Scoped to the activity, so the keyword and page index are shared with whatever else in that
     * activity uses SearchViewModel.
     */
    private val searchViewModel: SearchViewModel by lazy {
        getViewModel(SearchViewModel::class.java, requireActivity())
    }

    val controller: ConcatMovieAdapter by lazy {
        ConcatMovieAdapter(true).apply {
            // Only a non-null item is tracked and opened, passing its id and title to the player
            // screen.
            clickListener = { _, bt, _, _ ->
                bt?.let {
                    EventTracker.instance.trackSearch(
                        searchViewModel.searchKeyword.value, "click_result", it.name, it.id
                    )
                    PlayerActivity.PlayerLauncher.start(
                        requireActivity(),
                        it.id,
                        title = it.title
                    )
                }
            }
            // Does nothing when no guide URL is configured; otherwise the click is tracked even if
            // starting the activity fails.
            retryAction = {
                val url = UserPreferences.instance.animationGuideUrl
                if (url.isNotBlank()) {
                    // This intent is pinned to the Play Store package first.
                    var intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                        setPackage("com.android.vending")
                    }
                    // Fall back to any handler when the Play Store can't open the link
                    if (intent.resolveActivity(MainApplication.instance.packageManager) == null) {
                        intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                    }
                    // startActivity can still throw, so the failure is logged instead of crashing.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                    EventTracker.instance.trackClick(
                        "download_animation_app",
                        mapOf("url" to url, "from" to "search")
                    )
                }

            }
        }
    }

    /**
     * The column count is read once, on first use; the span lookup asks the adapter how many of
     * those columns each item fills.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            MainApplication.instance, MainViewModel.viewModel.columnCount
        ).apply {
            spanSizeLookup = SearchSpanSizeLookup(this@SearchResultFragment)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            recyclerView.adapter = controller.concatAdapter.value
            ViewUtils.bindRefresh(refreshLayout, controller)
        }
        // Searches only when the index goes past the last page handled, so a value re-delivered to
        // a new view observer does not repeat the search. For example, with currentPage 1, index 1
        // is ignored and index 2 searches and sets currentPage to 2.
        searchViewModel.pageIndex.observe(viewLifecycleOwner) {
            if (it > currentPage) {
                searchMovies()
                currentPage = it
            }

        }
        controller.addLoadStateListener(loadStateObserver)
        resultsLiveData.observe(viewLifecycleOwner) { result ->
            if (initialQuery == null && result != null && !searchAllowed && currentPage > reportedPage) {
                EventTracker.instance.trackSearch(
                    searchViewModel.searchKeyword.value, if (result) "no_data" else "success", null, null
                )
                reportedPage = currentPage
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the listener added in initViews, so no callbacks reach a destroyed
        // fragment.
        controller.removeLoadStateListener(loadStateObserver)
    }

    override fun createBindingConfig(): BindingConfig? {
        // Data binding variable ids
        return BindingConfig(17, this).apply {
            add(27, layoutManager)
            add(44, searchViewModel)
            add(16, MainViewModel.viewModel)
        }
    }

    var searchAllowed = false
    private var scrollToTopPending = false

    private var currentPage = 0
    private var reportedPage = 0
    private var searchJob: Job? = null
    @JvmField
    val resultsLiveData = MutableLiveData<Boolean>()
    /**
     * A refresh that starts while items are shown marks the list to jump to the top once the new
     * data has loaded.
     */
    private val loadStateObserver: (CombinedLoadStates) -> Unit = {
        val refresh = it.refresh
        if (refresh is LoadState.Loading) {
            if (controller.itemCount > 0) {
                scrollToTopPending = true
            }
        }
        if (refresh is LoadState.NotLoading) {
            // Publishes true when the finished refresh left the adapter empty.
            resultsLiveData.setValueSafe(controller.itemCount == 0)
            if (scrollToTopPending) {
                scrollToTopPending = false
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    fun searchMovies() {
        val keyword = searchViewModel.currentKeyword
        // A blank or missing keyword leaves the current results and job untouched.
        if (keyword.isNullOrBlank()) {
            return
        }
        searchAllowed = false
        // Clearing the flag means the observer ignores it until the new refresh finishes.
        resultsLiveData.value = null
        // Cancelling the old job stops its flow from feeding stale pages into the adapter.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // cachedIn(this) ties the paging cache to this job, so it is dropped when the next
            // search cancels it.
            AppServices.searchMovies(
                null, initialQuery,
                keyword, null, null, null, MainViewModel.viewModel.vipFlagState.value!!
                        && UserPreferences.instance.isShowVideoListAd,
                supportAnimationApp = UserPreferences.instance.animationGuideEnable && UserPreferences.instance.animationGuideUrl.isNotEmpty()
            ).cachedIn(this).collectLatest {
                controller.submitData(it)
            }
        }
    }
}
