package app.feed

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import app.base.BindingConfig
import app.coroutine.CoroutineLauncher
import app.filter.FilterActivity
import app.filter.PlayerActivity
import app.filter.PreviewDetailActivity
import app.home.HomeAdapter
import app.model.CategoryItem
import app.model.MovieInfo
import app.net.repository.AppServices
import app.net.repository.PreviewRequest
import app.net.repository.getMovies
import app.ui.binding.RefreshListBinding
import app.viewmodel.MainViewModel
import com.b.R
import kotlinx.coroutines.launch

/**
 * One page of face B's home pager (HomePagerAdapter): the rows of one home tab [bean] in a
 * refreshable list (fragment_home_list). Page 1 is the tab's banner row (viewType 1), then its
 * movies (viewType 3, one grid cell each); the hot-text row (viewType 5, RequestOnIoLambda), the
 * topic row (viewType 4) and the preview row (viewType 9, ListInsertUpdater) are put in when they
 * arrive. A tab with a movieType lists only videos of that kind. Later pages append
 * movies; a page shorter than [PAGE_SIZE] ends the list. [tabIndex] is the page's position in the
 * pager (the rows of tab 1 stay plain). The layout binds this page as its presenter.
 */
class FeedPresenter() : BaseBindingFragment<RefreshListBinding, BaseViewModel>(R.layout.fragment_home_list, BaseViewModel::class.java) {

    constructor(tabIndex: Int, bean: CategoryItem) : this() {
        this.tabIndex = tabIndex
        this.bean = bean
    }

    var tabIndex = 0

    /** The home tab this page lists; a page recreated without one stays empty. */
    var bean: CategoryItem? = null

    /**
     * The rows' taps: a movie or banner opens the player, a topic or hot text its filtered list
     * (FilterActivity), a preview its detail (PreviewDetailActivity, the movie under "bean"), and a
     * preview's bell follows or unfollows it on the server, then redraws its row.
     */
    val holder = HomeAdapter(1).apply {
        onItemClick = { PlayerActivity.PlayerLauncher.start(requireActivity(), it.id, title = it.title) }
        onTagClick = { FilterActivity.Launcher.start(requireActivity(), it) }
        onGroupClick = {
            startActivity(Intent(requireActivity(), PreviewDetailActivity::class.java).putExtras(Bundle().also(BeanBundleWriter(it))))
        }
        onChildClick = { bean, position ->
            CoroutineLauncher.launchRequestOnIO(this@FeedPresenter, { followClickCoroutine(bean) }, FollowRequestLambda(bean, this@FeedPresenter, position))
        }
    }

    /** The rows the list shows. */
    val movies = MutableLiveData<List<MovieInfo>>(emptyList())

    val isRefreshing = MutableLiveData(false)
    val startRefresh = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val hasMore = MutableLiveData(true)

    /** The "continue watching" line; null hides it. */
    val htmlText = MutableLiveData<Spanned?>(null)

    /** The movie the "watch now" button of that line plays. */
    var selectedMovie: MovieInfo? = null

    /** The last page loaded (0 before the first). */
    var currentPage = 0

    lateinit var recommendItem: MovieInfo
    lateinit var trailerItem: MovieInfo

    override fun createBindingConfig(): BindingConfig {
        val layoutManager = GridLayoutManager(requireContext(), MainViewModel.viewModel.columnCount)
        layoutManager.spanSizeLookup = ItemSpanSizeLookup(this)
        return BindingConfig(17, this)
            .add(16, MainViewModel.viewModel)
            .add(27, layoutManager)
            .add(3, holder)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        refresh(false)
        // The "continue watching" line follows the play history while the page's view lives.
        viewLifecycleOwner.lifecycleScope.launch { RecordDisplayCoroutine(this@FeedPresenter).run() }
    }

    /** Loads page 1 again; [pull] when the user pulled the list (its spinner already shows). */
    fun refresh(pull: Boolean) {
        if (!pull) startRefresh.value = false
        loadPage(1, true)
    }

    /**
     * Loads [page] of the tab's movies; [reset] replaces the rows (page 1 also asks for the banner,
     * hot-text and preview rows), else the movies are appended.
     */
    fun loadPage(page: Int, reset: Boolean) {
        val tab = bean ?: return
        isRefreshing.value = true
        CoroutineLauncher.launchRequestOnIO(this, {
            // A tab limited to one kind ("Movies", "TV Shows") lists the videos of that kind.
            val type = tab.movieType
            if (type != null) AppServices.repository.getVideos(type, page, PAGE_SIZE)
            else AppServices.repository.getMovies(tab.genreId, null, null, null, null, null, page, PAGE_SIZE)
        }) {
            onSuccess = { data: List<MovieInfo>? ->
                showPage(page, reset, data.orEmpty())
                // The hot-text, topic and preview rows go in among the movies (RequestOnIoLambda
                // puts its row at index 1), so they are asked for once page 1's movies are shown;
                // the preview row goes after the topic row (ListInsertUpdater), so it is asked for
                // once that row is in.
                if (page == 1) {
                    CoroutineLauncher.launchRequestOnIO(this@FeedPresenter, { HomeHotTextCoroutine(this@FeedPresenter).load() }, RequestOnIoLambda(this@FeedPresenter))
                    CoroutineLauncher.launchRequestOnIO(this@FeedPresenter, { AppServices.repository.getHomeTopics(tab.genreId) }) {
                        onSuccess = { topics: List<MovieInfo>? ->
                            showTopics(topics.orEmpty())
                            CoroutineLauncher.launchRequestOnIO(this@FeedPresenter, { AppServices.request(PreviewRequest(1)) }, RequestOnIoLambda2(this@FeedPresenter))
                        }
                    }
                }
            }
            onError = { _: Int?, _: Throwable?, _: String? -> isEmpty.value = movies.value.isNullOrEmpty() }
            onComplete = { isRefreshing.value = false }
        }
        if (page == 1) {
            CoroutineLauncher.launchRequestOnIO(this, { BannerLoader(this).getBanners() }) {
                onSuccess = { data: List<MovieInfo>? -> showBanners(data.orEmpty()) }
            }
        }
    }

    private fun showPage(page: Int, reset: Boolean, data: List<MovieInfo>) {
        data.forEach { it.viewType = 3 }
        val rows = if (reset) movies.value.orEmpty().filter { it.viewType != 3 } else movies.value.orEmpty()
        movies.value = rows + data
        currentPage = page
        hasMore.value = data.size >= PAGE_SIZE
        isEmpty.value = movies.value.isNullOrEmpty()
    }

    /** The banner row goes first, in place of the one shown before. */
    private fun showBanners(banners: List<MovieInfo>) {
        if (banners.isEmpty()) return
        val row = MovieInfo()
        row.viewType = 1
        row.items = banners.toMutableList()
        movies.value = listOf(row) + movies.value.orEmpty().filter { it.viewType != 1 }
        isEmpty.value = false
    }

    /**
     * The topic row (viewType 4, its topics as items) goes before the movies, in place of the one
     * shown before; the rows of tab 1 stay plain, as for the hot-text and preview rows.
     */
    private fun showTopics(topics: List<MovieInfo>) {
        if (tabIndex == 1 || topics.isEmpty()) return
        val row = MovieInfo()
        row.viewType = 4
        row.items = topics.toMutableList()
        val rows = movies.value.orEmpty().filter { it.viewType != 4 }.toMutableList()
        val at = rows.indexOfFirst { it.viewType == 3 }
        rows.add(if (at == -1) rows.size else at, row)
        movies.value = rows
    }

    companion object {
        const val PAGE_SIZE = 18
    }
}
