package app.feed

import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import app.base.BindingConfig
import app.coroutine.CoroutineLauncher
import app.filter.PlayerActivity
import app.home.HomeAdapter
import app.model.CategoryItem
import app.model.MovieInfo
import app.net.repository.AppServices
import app.ui.binding.DetailPageBinding
import app.viewmodel.MainViewModel
import com.b.R
import kotlinx.coroutines.launch

/**
 * One page of face B's home pager (HomePagerAdapter): the videos of one home tab, [bean] (a genre,
 * a movie type, or every video for genre 0), loaded page by page, with the tab's banner row on
 * top, its hot-text row (RequestOnIoLambda) and preview row (ListInsertUpdater) put in, and the
 * last watched video offered above the list (RecordDisplayCoroutine). It is the presenter of
 * fragment_home_list (DetailPageBinding).
 */
class CategoryPageFragment @JvmOverloads constructor(
    val tabIndex: Int = 0,
    var bean: CategoryItem? = null,
) : BaseBindingFragment<DetailPageBinding, BaseViewModel>(R.layout.fragment_home_list, BaseViewModel::class.java) {

    companion object {
        const val PAGE_SIZE = 20
    }

    val isRefreshing = MutableLiveData(false)
    /** Set once the view is up: the refresh layout then starts its refresh (and onRefresh loads). */
    val startRefresh = MutableLiveData(false)
    /** The "continue watching" line; null hides it. */
    val htmlText = MutableLiveData<Spanned?>()
    val isEmpty = MutableLiveData(false)
    val itemsLiveData = MutableLiveData<List<MovieInfo>>()
    val hasMore = MutableLiveData(false)

    /** The last page asked for (1 after a refresh); RequestOnIoLambda1 adds or replaces by it. */
    var currentPage = 1
    /** The last watched video, which "watch now" opens. */
    var selectedMovie: MovieInfo? = null
    /** The banner (viewType 1), hot-text (5) and preview (9) rows, kept for the next first page; a row of viewType 0 is not loaded yet. */
    var bannerItem: MovieInfo? = null
    var recommendItem = MovieInfo()
    var trailerItem = MovieInfo()

    val adapter = HomeAdapter(0).apply {
        onItemClick = { openPlayer(it) }
        onGroupClick = { openPlayer(it) }
        // The preview row's follow button: follows or unfollows, then flips the row's state.
        onChildClick = { movie, position ->
            CoroutineLauncher.launch(this@CategoryPageFragment, { followClickCoroutine(movie) }, FollowRequestLambda(movie, this@CategoryPageFragment, position))
        }
    }

    override fun createBindingConfig(): BindingConfig {
        val layoutManager = GridLayoutManager(requireContext(), MainViewModel.viewModel.getColumnCount()).apply {
            spanSizeLookup = ItemSpanSizeLookup(this@CategoryPageFragment)
        }
        return BindingConfig(17, this)
            .add(16, MainViewModel.viewModel)
            .add(3, adapter)
            .add(27, layoutManager)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        lifecycleScope.launch { RecordDisplayCoroutine(this@CategoryPageFragment).run() }
        if (itemsLiveData.value.isNullOrEmpty()) {
            startRefresh.value = true
        }
    }

    /** Reloads the tab: its rows and its first page. [showProgress] keeps the refresh spinner up until the page is in. */
    fun refresh(showProgress: Boolean) {
        if (bean == null) return
        isRefreshing.value = showProgress
        CoroutineLauncher.launch(this, BannerLoader(this)::getBanners) {
            onSuccess = { data: Any? ->
                val banners = (data as List<*>?)?.filterIsInstance<MovieInfo>()
                bannerItem = if (banners.isNullOrEmpty()) null else MovieInfo().apply {
                    viewType = 1
                    items = banners.toMutableList()
                }
            }
        }
        CoroutineLauncher.launch(this, HomeHotTextCoroutine(this)::load, RequestOnIoLambda(this))
        CoroutineLauncher.launch(this, PreviewCoroutine()::load) { onSuccess = ListInsertUpdater(this@CategoryPageFragment) }
        loadPage(1, true)
    }

    /** Asks for [page] of the tab's videos; [replace] drops the rows shown so far once it is in. */
    fun loadPage(page: Int, replace: Boolean) {
        val tab = bean ?: return
        val previous = currentPage
        currentPage = if (replace) 1 else page
        CoroutineLauncher.launch(this, {
            val type = tab.movieType
            if (type != null) {
                AppServices.repository.getVideos(type, currentPage, PAGE_SIZE)
            } else {
                AppServices.repository.getFlowMovies(tab.genreId.takeIf { it != 0 }, null, null, null, null, null, currentPage, PAGE_SIZE)
            }
        }) {
            RequestOnIoLambda2(this@CategoryPageFragment).invoke(this)
            onError = { _: Int?, _: Throwable?, _: String? ->
                currentPage = previous
                isEmpty.value = itemsLiveData.value.isNullOrEmpty()
            }
            onComplete = { isRefreshing.value = false }
        }
    }

    private fun openPlayer(movie: MovieInfo) {
        PlayerActivity.PlayerLauncher.start(requireActivity(), movie.id, title = movie.title)
    }
}
