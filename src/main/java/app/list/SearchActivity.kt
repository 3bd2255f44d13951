/*
 * Runs a search screen that switches between two panels through the view model's loadingState.
 * State 0 shows the filter panel with history and suggestions, and state 1 shows a tabbed pager of
 * result fragments. Every keyword change cancels the running search job and starts a new fetch.
 * History, suggestion and preview clicks all set the keyword and reach performSearch. That call
 * hides the keyboard, bumps pageIndex, switches to state 1 and stores the keyword in the history
 * table. Pressing back with a keyword present clears it, which returns the screen to state 0.
 */
package app.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.b.R
import com.common.R as CommonR
import com.common.database.AppDatabase
import com.common.database.SearchHistory
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator
import app.model.ads.MainApplication
import app.model.HistoryItem
import app.model.MovieInfo
import app.search.SearchResultFragment
import app.search.SearchLayoutListener
import app.search.SearchKeyListener
import app.search.SearchFocusListener
import app.ui.adapter.FragmentListStateAdapter
import app.ui.binding.SearchBinding
import app.ui2.BaseBindingDialog
import app.adapter.SearchViewModel
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.coroutine.CoroutineLauncher
import k5.StatusBarHelper
import app.util.ScreenUtils
import app.util.ViewUtils
import app.util.LiveDataUtils
import app.base.BindingConfig

class SearchActivity : BaseBindingDialog<SearchBinding, SearchViewModel>(R.layout.activity_query, SearchViewModel::class.java) {

    private val pagerAdapter by lazy { FragmentListStateAdapter(this) }
    /**
     * Each pair holds a tab label from the shared countriesState and the filter handed to that
     * tab's SearchResultFragment; the first tab passes null, so it gets no type filter.
     */
    private val tabs = arrayListOf<Pair<String, String?>>(Pair(MainViewModel.viewModel.countriesState.value.c_all, null),
        Pair(MainViewModel.viewModel.countriesState.value.c_tv_shows, "TV"),
        Pair(MainViewModel.viewModel.countriesState.value.c_movies, "Movie"))
    private val fragments = ArrayList<SearchResultFragment>()
    /**
     * The history list scrolls vertically only while isExpanded is true; collapsed, it stays
     * inside its capped height.
     */
    private val historyLayoutManager = object : FlexboxLayoutManager(MainApplication.instance) {
        override fun canScrollVertically(): Boolean = viewModel.isExpanded.value == true && super.canScrollVertically()
    }
    /**
     * Sets the keyword and searches at once, always moving the pager back to the first tab so the
     * new results open there.
     */
    private val historyClickListener: (HistoryItem) -> Unit = { item ->
        viewModel.searchKeyword.value = item.keyword
        binding?.header?.viewPager?.currentItem = DEFAULT_TAB
        performSearch(item.keyword)
    }
    /**
     * Unlike a history click, this goes through setQueryAndSelect, so the search waits until the
     * input field has taken the new text.
     */
    private val suggestionClickListener: (View, SearchHistory?, Int) -> Unit = { _, item, _ ->
        item?.keyword?.let {
            binding?.header?.viewPager?.currentItem = DEFAULT_TAB
            setQueryAndSelect(it)
        }
    }
    private val previewClickListener: (View, MovieInfo?, Int) -> Unit = { _, item, _ ->
        item?.let {
            // Logs the text still in the input field before setQueryAndSelect replaces it with the
            // preview's title.
            EventTracker.instance.trackSearch(binding?.searchInput?.text?.toString(), "click_preview", it.title, it.id)
            setQueryAndSelect(it.title)
        }
    }
    private val layoutListener = SearchLayoutListener(this)

    /**
     * Runs at construction, before init(savedInstanceState), so the manager is set up before it is
     * bound in createBindingConfig.
     */
    init {
        historyLayoutManager.flexDirection = FlexDirection.ROW
        historyLayoutManager.justifyContent = JustifyContent.FLEX_START
    }

    override fun createBindingConfig(): BindingConfig? {
        // data-binding variable ids
        return BindingConfig(17, this).apply {
            add(44, viewModel)
            add(18, historyLayoutManager)
            add(16, MainViewModel.viewModel)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.of(this).color(CommonR.color.colorWindowBackground)
        EventTracker.instance.trackInPage("search", null)

        // A keyword passed in by the launcher is applied only once the screen is resumed, so the
        // search runs with the views bound and visible.
        intent?.getStringExtra("keywords")?.let {
            lifecycleScope.launchWhenResumed {
                viewModel.searchKeyword.value = it
                performSearch(it)
            }
        }
        intent.getStringExtra("hintSearch").run {
            // A missing hint extra falls back to the shared search_hint text.
            viewModel.searchHint.value = this ?: MainViewModel.viewModel.countriesState.value.search_hint
        }
        binding?.filterPanel?.apply {
            recyclerMain?.apply {
                itemAnimator = null
                // Registered here and removed in onDestroy; both use the same layoutListener
                // instance.
                viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            }
        }

        // The guard creates one fragment per tab, in tabs order, only once per activity instance.
        // Pager position i therefore matches tabs[i] both for the label and for the filter.
        if (fragments.isEmpty()) {
            for (i in tabs.indices) {
                fragments.add(SearchResultFragment(tabs[i].second))
            }
            pagerAdapter.fragments = fragments
        }

        binding?.header?.let {
            it.viewPager.adapter = pagerAdapter
            it.viewPager.isSaveEnabled = false // 禁用 ViewPager2 的状态保存
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.text = tabs[position].first
            }.attach()
            it.viewPager.setCurrentItem(DEFAULT_TAB, false)
        }

        viewModel.searchKeyword.observe(this) { keyword ->
            if (!keyword.isNullOrBlank()) {
                keyword.startsWith(REPLACE_RONG, false)
                viewModel.run {
                    searchJob?.cancel(null)
                    // Reads searchKeyword.value again rather than the observed keyword, and a
                    // blank value launches nothing after the old job was cancelled.
                    searchKeyword.value?.takeIf { !it.isBlank() }?.let { key ->
                        searchJob = CoroutineLauncher.launch(this, { fetchSearchResults(key) }, { onSearchResults(this) })
                    }
                }
            } else {
                // An empty keyword returns to state 0, stops any pending fetch and clears the
                // recommendations.
                LiveDataUtils.postValue(viewModel.loadingState, 0)
                viewModel.searchJob?.cancel(null)
                viewModel.recommendList.value = emptyList()
            }
        }
        MainViewModel.viewModel.userRepository.observe(this) {
            if (it) {
                viewModel.run {
                    // Hot keywords load only when userRepository emits true and the view model
                    // still reports shouldLoadHotKeywords.
                    if (shouldLoadHotKeywords) {
                        CoroutineLauncher.launch(this, { fetchHotKeywords() }, { onHotKeywords(this) })
                    }
                }
            }
        }
        viewModel.isExpanded.observe(this) {
            binding?.filterPanel?.recyclerMain?.let { recyclerList ->
                (recyclerList.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Expanded sets the max to 0, which ConstraintLayout treats as no cap;
                    // collapsed limits the list to 64dp. Assigning layoutParams back makes the
                    // view lay out again.
                    matchConstraintMaxHeight = if (it) 0 else ScreenUtils.dpToPx(64)
                    recyclerList.layoutParams = this
                }
            }
        }

        viewModel.clickEvent.onItemClick = historyClickListener
        viewModel.searchEvent.onItemClick = suggestionClickListener
        viewModel.scrollEvent.onItemClick = previewClickListener

        binding?.searchInput?.apply {
            isFocusable = true
            requestFocus()
            setOnKeyListener(SearchKeyListener(this@SearchActivity))
            onFocusChangeListener = SearchFocusListener(this@SearchActivity)
            // Opens the soft keyboard together with the focus request, so typing can start right
            // away.
            WindowInsetsControllerCompat(window, this).show(WindowInsetsCompat.Type.ime())
        }
        // Values other than 0 and 1 hide both panels.
        viewModel.loadingState.observe(this) { state ->
            val status: Int = state
            binding?.let { binding ->
                if (status == 0) {
                    // Returning to state 0 re-enables searching in every tab and drops its
                    // results. Paging data is replaced only when the adapter holds items, which
                    // avoids a needless submit.
                    for (fragment in fragments) {
                        fragment.apply {
                            searchAllowed = true
                            resultsLiveData.value = null
                            if (controller.itemCount > 0) {
                                controller.submitData(lifecycle, PagingData.empty())
                            }
                        }
                    }
                }
                binding.filterPanel.root.let { view -> ViewUtils.setVisible(view, status == 0) }
                binding.header.root.let { view -> ViewUtils.setVisible(view, status == 1) }
            }
        }
    }

    /**
     * The first back press with a keyword only clears it, and the keyword observer then returns
     * the screen to state 0. A second press with no keyword closes the screen.
     */
    override fun onBackPressed() {
        viewModel.searchKeyword.value.run {
            if (!isNullOrBlank()) {
                viewModel.searchKeyword.value = ""
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the listener does not outlive the screen.
        binding?.filterPanel?.recyclerMain?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops, for example when a result is opened.
        binding?.let { binding ->
            ViewUtils.hideKeyboard(binding.searchInput.windowToken)
        }
    }

    /**
     * Setting the keyword fires the observer, which starts the fetch at once. The 100 ms post lets
     * the field show the new text before the cursor moves to its end and performSearch switches
     * the UI.
     */
    fun setQueryAndSelect(query: String) {
        viewModel.searchKeyword.value = query
        binding?.searchInput?.let { input ->
            input.postDelayed({
                input.text?.let { input.setSelection(it.length) }
                performSearch(query)
            }, 100)
        }
    }

    fun performSearch(keyword: String) {
        binding?.searchInput?.windowToken?.let { ViewUtils.hideKeyboard(it) }
        EventTracker.instance.trackSearch(keyword, "start", null, null)
        // Needs pageIndex to hold a value, since !! throws on null; each search adds one, for
        // example 3 becomes 4.
        viewModel.pageIndex.value = viewModel.pageIndex.value!! + 1
        LiveDataUtils.postValue(viewModel.loadingState, 1)
        binding?.searchInput?.clearFocus()
        // Every search inserts a new row stamped with the current time, even when the keyword came
        // from history.
        AppDatabase.instance.searchHistoryDao().insert(SearchHistory(keyword, System.currentTimeMillis()))
    }

    object Launcher {
        /**
         * Only non-blank arguments become extras. A blank keyword therefore starts no search, and
         * a blank hint makes the screen fall back to the shared hint.
         */
        fun start(context: Context, keywords: String? = null, hintSearch: String? = null) {
            val intent = Intent(context, SearchActivity::class.java)
            val extras = Bundle()
            if (!keywords.isNullOrBlank()) {
                extras.putString("keywords", keywords)
            }
            if (!hintSearch.isNullOrBlank()) {
                extras.putString("hintSearch", hintSearch)
            }
            intent.putExtras(extras)
            ContextCompat.startActivity(context, intent, null)
        }

        /** [start] for Java callers that pass the Kotlin default-arguments mask; [mask] is ignored. */
        @JvmStatic
        fun start(context: Context, keywords: String?, hintSearch: String?, mask: Int) = start(context, keywords, hintSearch)
    }

    companion object {
        /**
         * Index of the first tab, the unfiltered one in tabs; the pager opens there and every
         * history or suggestion click returns to it.
         */
        const val DEFAULT_TAB = 0

        /** The search screen's opening tab; read by the screens that open it. */
        @JvmField
        var mode = DEFAULT_TAB

        /** [Launcher.start] under the name some screens use. */
        fun start(context: Context, keywords: String? = null, hintSearch: String? = null) =
            Launcher.start(context, keywords, hintSearch)

        /** [start] with the Kotlin default-arguments mask some callers pass; [mask] is ignored. */
        fun start(context: Context, keywords: String?, hintSearch: String?, mask: Int) =
            Launcher.start(context, keywords, hintSearch)
        const val REPLACE_RONG = "#vip"
    }

}
