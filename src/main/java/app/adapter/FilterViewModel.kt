package app.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.filter
import app.base.BaseViewModel
import app.home.ConcatMovieAdapter
import app.home.FilterTabListAdapter
import app.model.BannerInfo
import app.model.FilterOption
import app.model.MovieInfo
import app.net.repository.ApiPagingSource
import app.net.repository.FlowMoviesCoroutine
import app.viewmodel.MainViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The filter screen (FilterActivity): five choices narrow the video list, which pages through the
 * server's video search. Types (all, movies, TV shows), categories (the genres), regions (the
 * countries) and years each have a row of tabs; the sort order is picked in FilterDialog, which
 * shares [filterOptions], [selectedFilters] and [expandedLiveData]. Every change of a choice loads
 * the list again from its first page.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FilterViewModel : BaseViewModel() {

    /** Set once the launching screen's choices have been applied, so a re-created screen keeps the current ones. */
    var initialized = false

    /** Whether the app bar was last seen fully open; the screen restores it. */
    var appBarExpanded = true

    private val strings get() = MainViewModel.viewModel.countriesState.value
    private val allLabel: String get() = strings.c_all.ifEmpty { "All" }

    /** Label and value of each type tab; the value is compared with a video's type. */
    val typeOptions: List<Pair<String, String>> = listOf(
        allLabel to "",
        strings.c_movies.ifEmpty { "Movies" } to "Movie",
        strings.c_tv_shows.ifEmpty { "TV Shows" } to "TV",
    )

    /** Label and value of each sort order; the value is the server's sort key. */
    val sortOptions: List<Pair<String, String>> = listOf(
        "Popular" to "hot",
        "Latest" to "new",
        "Top rated" to "score",
    )

    /** "All", then this year and the nine before it; the value is the year asked of the server. */
    val yearOptions: List<Pair<String, String>> = Calendar.getInstance().get(Calendar.YEAR).let { year ->
        listOf(allLabel to "") + (year downTo year - 9).map { "$it" to "$it" }
    }

    /** The categories: "All" (id 0), then the loaded genres. */
    val categoryList: LiveData<List<BannerInfo>> = MainViewModel.viewModel.genreListLiveData.mapNow { genres ->
        listOf(BannerInfo(id = 0, title = allLabel)) + genres.orEmpty().filter { it.id != 0 }
    }

    /** The regions: "All" (no code), then the loaded countries. */
    val regionList: LiveData<List<FilterOption>> = MainViewModel.viewModel.countriesListFlag.mapNow { countries ->
        listOf(FilterOption("", allLabel)) + countries.orEmpty().filter { it.code.isNotEmpty() }
    }

    /** The chosen type, as an index of [typeOptions]; null until one is chosen. */
    val selectedTypeIndex = MutableLiveData<Int?>()

    /** The chosen sort order, as an index of [sortOptions]; FilterDialog writes it too. */
    @JvmField
    val selectedFilters = MutableLiveData(0)

    /** Whether FilterDialog is open. */
    @JvmField
    val expandedLiveData = MutableLiveData(false)

    /** A tab row to scroll to the given position; the screen resets each request to null. */
    val typeScrollPosition = MutableLiveData<Int?>()
    val sortScrollPosition = MutableLiveData<Int?>()
    val statusScrollPosition = MutableLiveData<Int?>()

    private var categoryIndex = 0
    private var regionIndex = 0
    private var yearIndex = 0

    /** Marks a change of the category, region or year choice. */
    private val choiceChanged = MutableLiveData<Unit>()

    // ---- what the screen's binding shows

    /** The sort dialog's rows. */
    @JvmField
    val filterOptions: List<Pair<String, String>> = sortOptions

    /** The type tabs. */
    @JvmField
    val historyAdapter = FilterTabListAdapter(0)

    @JvmField
    val historyPairs: List<Pair<String, String>> = typeOptions

    /** The category tabs. */
    @JvmField
    val recyclerAdapter = FilterTabListAdapter(1)

    @JvmField
    val recyclerLiveData: LiveData<List<BannerInfo>> = categoryList

    /** The region tabs. */
    @JvmField
    val secondaryAdapter = FilterTabListAdapter(2)

    @JvmField
    val secondaryLiveData: LiveData<List<FilterOption>> = regionList

    /** The year tabs. */
    @JvmField
    val trackAdapter = FilterTabListAdapter(3)

    @JvmField
    val trackItems: ArrayList<Pair<String, String>> = ArrayList(yearOptions)

    /** The title: the chosen sort order. */
    @JvmField
    val titleLiveData: MutableLiveData<String> = MutableLiveData(sortOptions[0].first)

    /** The summary of the choices (first), shown once the tabs are scrolled away. */
    @JvmField
    val subtitleLiveData: LiveData<Pair<String, Int>> = MediatorLiveData<Pair<String, Int>>().apply {
        val update = Observer<Any?> { value = summary() to 0 }
        addSource(categoryList, update)
        addSource(regionList, update)
        addSource(selectedFilters, update)
        addSource(selectedTypeIndex, update)
        addSource(titleLiveData, update)
        addSource(choiceChanged, update)
    }

    /** The videos; a row click goes to its clickListener. */
    @JvmField
    val pagingAdapter = ConcatMovieAdapter(true)

    val movieAdapter: ConcatMovieAdapter get() = pagingAdapter

    /** Gives the span size of each grid position (see [spanSizeOf]). */
    val listAdapter: FilterViewModel get() = this

    /** The grid span of a position: the footer and full-width rows take the whole row. */
    fun spanSizeOf(position: Int): Int = pagingAdapter.getSpanSize(position)

    private val query = MutableStateFlow(Query())

    private val sortObserver = Observer<Int?> { index ->
        val i = index?.takeIf { it in sortOptions.indices } ?: 0
        titleLiveData.value = sortOptions[i].first
        update()
    }
    private val typeObserver = Observer<Int?> { index ->
        historyAdapter.selectPosition(index ?: 0)
        update()
    }

    init {
        historyAdapter.clickListener = { _, _, position, _ -> selectedTypeIndex.value = position }
        recyclerAdapter.clickListener = { _, _, position, _ -> selectCategory(position, true) }
        secondaryAdapter.clickListener = { _, _, position, _ -> selectRegion(position, true) }
        trackAdapter.clickListener = { _, _, position, _ -> selectYear(position, true) }
        selectedFilters.observeForever(sortObserver)
        selectedTypeIndex.observeForever(typeObserver)
        viewModelScope.launch {
            query.flatMapLatest { q ->
                ApiPagingSource.pages { page, size ->
                    FlowMoviesCoroutine(q.categoryId, q.region, q.year, null, q.sort, null)(page, size)
                }
            }.collectLatest { pages ->
                val type = query.value.type
                pagingAdapter.submitData(
                    if (type.isEmpty()) pages else pages.filter { it.type.equals(type, ignoreCase = true) }
                )
            }
        }
    }

    /**
     * Chooses the category at [index]. A choice made in code ([fromUser] false) also scrolls its
     * tab row to it; a tapped tab is already in view.
     */
    fun selectCategory(index: Int, fromUser: Boolean) {
        categoryIndex = index
        recyclerAdapter.selectPosition(index)
        if (!fromUser) typeScrollPosition.value = index
        update()
    }

    fun selectSort(index: Int, fromUser: Boolean) {
        if (!fromUser) sortScrollPosition.value = index
        selectedFilters.value = index
    }

    fun selectRegion(index: Int, fromUser: Boolean) {
        regionIndex = index
        secondaryAdapter.selectPosition(index)
        if (!fromUser) sortScrollPosition.value = index
        update()
    }

    fun selectYear(index: Int, fromUser: Boolean) {
        yearIndex = index
        trackAdapter.selectPosition(index)
        if (!fromUser) statusScrollPosition.value = index
        update()
    }

    private fun update() {
        val category = categoryList.value?.getOrNull(categoryIndex)
        val region = regionList.value?.getOrNull(regionIndex)
        query.value = Query(
            categoryId = category?.id?.takeIf { it != 0 },
            region = region?.code?.takeIf { it.isNotEmpty() },
            year = yearOptions.getOrNull(yearIndex)?.second?.takeIf { it.isNotEmpty() },
            sort = sortOptions.getOrNull(selectedFilters.value ?: 0)?.second,
            type = typeOptions.getOrNull(selectedTypeIndex.value ?: 0)?.second.orEmpty(),
        )
        choiceChanged.value = Unit
    }

    private fun summary(): String = listOfNotNull(
        typeOptions.getOrNull(selectedTypeIndex.value ?: 0)?.first,
        categoryList.value?.getOrNull(categoryIndex)?.title,
        regionList.value?.getOrNull(regionIndex)?.name,
        yearOptions.getOrNull(yearIndex)?.first,
        titleLiveData.value,
    ).filter { it.isNotEmpty() }.distinct().joinToString(" · ")

    override fun onCleared() {
        selectedFilters.removeObserver(sortObserver)
        selectedTypeIndex.removeObserver(typeObserver)
        super.onCleared()
    }

    /** Like map, but holds its first value at once, before anything observes it. */
    private fun <A, B> LiveData<A>.mapNow(transform: (A?) -> B): LiveData<B> =
        MediatorLiveData<B>().also { result ->
            result.value = transform(value)
            result.addSource(this) { result.value = transform(it) }
        }

    /** One search: null (or empty) parts ask for every value. */
    private data class Query(
        val categoryId: Int? = null,
        val region: String? = null,
        val year: String? = null,
        val sort: String? = null,
        val type: String = "",
    )
}
