/*
 * Runs a filtered movie list screen. FilterViewModel holds the category, sort, region, year and
 * type choices along with the movie adapter, and this activity seeds those choices from the
 * BannerInfo in the launching intent before wiring the views to them. Seeding happens once per
 * view model, guarded by its initialized flag, so a new activity bound to the same view model
 * keeps the current picks. Row scroll requests arrive as LiveData indexes, which are consumed and
 * then reset to null. Launcher.start and the companion overloads build the intent and store the
 * bean under the key "bean".
 */
package app.filter

import app.base.BindingConfig
import app.model.ads.MainApplication
import app.model.BannerInfo
import app.model.MovieInfo
import app.model.CategoryItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.b.R
import com.common.R.color
import app.ui2.BaseBindingDialog
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import k5.StatusBarHelper
import app.util.ViewUtils
import k5.parseIntOrNull
import k5.parseIntOrZero
import app.ui.binding.ListScreenBinding5
import app.adapter.FilterViewModel
import app.callbacks.AppBarOffsetListener
import compat.ActivityStarter

class FilterActivity :
    BaseBindingDialog<ListScreenBinding5, FilterViewModel>(R.layout.activity_filter, FilterViewModel::class.java) {

    /**
     * Despite its name, this object is assigned as the CoordinatorLayout behavior of fab in init,
     * not as a list adapter.
     */
    private val adapter by lazy { ScrollFabBehavior(this, null) }
    /**
     * Each horizontal row gets its own manager so the view model can scroll one row alone. Page
     * goes to historyList, type to recyclerView, sort to secondaryList and status to trackList.
     */
    private val pageLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }
    private val typeLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }
    private val sortLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }
    private val statusLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }

    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {

        // An insert at position 0 scrolls tagList back to the top. Inserts further down leave the
        // scroll as it is: for example, 20 items appended at 40.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                binding?.tagList?.scrollToPosition(0)
            }
        }
    }

    /**
     * A click opens the player for that movie's id; a null bean does nothing.
     */
    private val bindingListener: (View, MovieInfo?, Int, Int) -> Unit = { _, bean, _, _ ->
        if (null != bean) {
            PlayerActivity.Launcher.start(this, bean.id)
        }
    }

    /**
     * The column count is read from MainViewModel once, on first use in createBindingConfig, so a
     * later change there does not reach this manager.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(
            MainApplication.instance,
            MainViewModel.viewModel.getColumnCount()
        ).apply {
            spanSizeLookup = VideoListSpanLookup(this@FilterActivity)
        }
    }

    override fun createBindingConfig(): BindingConfig {
        val config = BindingConfig(17, this)
        with(config) {
            add(27, gridLayoutManager)
            add(44, viewModel)
            add(16, MainViewModel.viewModel)
        }
        return config
    }

    override fun init(savedStates: Bundle?) {
        StatusBarHelper.of(this).color(color.colorWindowBackground)
        // If the extra is missing, a default BannerInfo is used, so every check below runs against
        // its default fields.
        val intentBean = intent?.getParcelableExtra<BannerInfo>("bean") ?: BannerInfo()
        LogUtils.i(intentBean)
        EventTracker.instance.trackInPage(
            "filter",
            mapOf(
                "id" to intentBean.id,
                "name" to intentBean.name,
                "type" to intentBean.type,
                "sort" to intentBean.sort,
            )
        )
        // Restore the filter selections from the launching bean only once
        with(viewModel) {
            if (!initialized) {
                initialized = true
                val id = intentBean.id
                // Ids of 100 and up are looked up in categoryList. A smaller id, an id that is not
                // listed, or a list not yet loaded selects index 0. For example, id 120 found at
                // position 3 gives selectCategory(3, false).
                if (id >= 100) {
                    val index = categoryList.value?.indexOfFirst { it.id == id }?.takeIf { it != -1 }
                    selectCategory(index ?: 0, false)
                } else {
                    selectCategory(0, false)
                }
                val sort = intentBean.sort
                if (sort.isNotEmpty()) {
                    // Sort options are matched on the second value of each pair; no match selects
                    // index 0.
                    val index = sortOptions.indexOfFirst { it.second == sort }.takeIf { it != -1 }
                    selectSort(index ?: 0, false)
                } else {
                    selectSort(0, false)
                }
                val regionCode = intentBean.regionCode
                if (regionCode.isNotEmpty()) {
                    // A null regionList or an unknown code also falls back to index 0.
                    val index = regionList.value?.indexOfFirst { it.code == regionCode }?.takeIf { it != -1 }
                    selectRegion(index ?: 0, false)
                } else {
                    selectRegion(0, false)
                }
                val year = parseIntOrZero(intentBean.year)
                // yearOptions needs at least two entries, or this index throws. A year above the
                // value in yearOptions[1], or one that is zero or unparsable, selects index 0.
                if (year > 0 && year <= parseIntOrZero(yearOptions[1].second)) {
                    val index = yearOptions.indexOfFirst { parseIntOrNull(it.second) == year }
                    // Years without an exact option fall back to the last one
                    selectYear(if (index == -1) yearOptions.lastIndex else index, false)
                } else {
                    selectYear(0, false)
                }
                if (intentBean.type.isNotEmpty()) {
                    // Every match assigns the index, so if type values repeat, the last matching
                    // index wins.
                    typeOptions.forEachIndexed { index, option ->
                        if (option.second == intentBean.type) {
                            selectedTypeIndex.value = index
                        }
                    }
                }
                // An index that is already set is kept; only a null index becomes 0.
                if (selectedTypeIndex.value == null) {
                    selectedTypeIndex.value = 0
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            with(viewModel) {
                // Each of these observers scrolls its row once and then writes null back. That
                // consumes the request, and the null check skips the update the reset itself
                // triggers.
                sortScrollPosition.observe(this@FilterActivity) { index ->
                    if (null != index) {
                        sortLayoutManager.scrollToPosition(index)
                        sortScrollPosition.value = null
                    }
                }
                typeScrollPosition.observe(this@FilterActivity) { index ->
                    if (null != index) {
                        typeLayoutManager.scrollToPosition(index)
                        typeScrollPosition.value = null
                    }
                }
                statusScrollPosition.observe(this@FilterActivity) { index ->
                    if (null != index) {
                        statusLayoutManager.scrollToPosition(index)
                        statusScrollPosition.value = null
                    }
                }
            }
        }
        with(MainViewModel.viewModel) {
            loadGenresIfEmpty()
            loadCountriesIfEmpty()
        }
        binding?.run {
            with(fab) {
                // The cast assumes fab's parent is a CoordinatorLayout; any other parent makes it
                // throw.
                with(layoutParams as CoordinatorLayout.LayoutParams) {
                    behavior = this@FilterActivity.adapter
                    this@FilterActivity.adapter.hideButton(fab, false)
                }
            }
            with(swipeRefresh) {
                ViewUtils.bindRefresh(this, this@FilterActivity.viewModel.movieAdapter)
            }
            with(appBar) {
                // The view model's appBarExpanded value restores the bar's state with no
                // animation, since the second argument is false.
                setExpanded(this@FilterActivity.viewModel.appBarExpanded, false)
                addOnOffsetChangedListener(AppBarOffsetListener(this@FilterActivity, this@run))
            }
            with(historyList) {
                layoutManager = pageLayoutManager
            }
            with(recyclerView) {
                layoutManager = typeLayoutManager
            }
            with(secondaryList) {
                layoutManager = sortLayoutManager
            }
            with(trackList) {
                layoutManager = statusLayoutManager
            }
        }
        with(viewModel.movieAdapter) {
            clickListener = this@FilterActivity.bindingListener
            registerAdapterDataObserver(scrollObserver)
        }
    }

    object Launcher {

        /**
         * A null bean leaves the bundle empty, so init falls back to a default BannerInfo.
         */
        fun start(context: Context, bean: BannerInfo?) {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtras(Bundle().apply {
                bean?.run {
                    putParcelable("bean", this)
                }
            })
            ActivityStarter.startActivity(context, intent, null)
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0

        /** [Launcher.start] under the name the category screens use. */
        fun start(context: Context, bean: BannerInfo?) = Launcher.start(context, bean)

        /** Opens the filter screen preset to a home tab: its genre, title and video kind. */
        fun start(context: Context, tab: CategoryItem?) = Launcher.start(
            context,
            tab?.let { BannerInfo(id = it.genreId, title = it.title.orEmpty(), type = it.movieType.orEmpty()) },
        )
    }
}
