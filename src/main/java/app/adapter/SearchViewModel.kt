package app.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.model.ConfigInfo
import app.model.HistoryItem
import app.model.MovieInfo
import app.net.repository.AppServices
import app.request.RequestBuilder
import app.viewmodel.UserPreferences
import com.b.R
import com.common.database.AppDatabase
import com.common.database.SearchHistory
import kotlinx.coroutines.Job

/**
 * Face B's search screen state (app.list.SearchActivity, its SearchResultFragments and the
 * com.b bindings). [loadingState] 0 shows the panel of history and hot words, 1 the result tabs;
 * each search bumps [pageIndex], which the result fragments watch to search again. While a
 * keyword is typed, the first matches are shown as previews ([recommendList]).
 */
class SearchViewModel : BaseViewModel() {
    /** The search box's text (two-way bound). */
    @JvmField val searchKeyword = MutableLiveData<String>()
    @JvmField val searchHint = MutableLiveData<String>()
    val loadingState = MutableLiveData(0)
    val pageIndex = MutableLiveData(0)
    /** The preview request in flight; a newer keyword cancels it. */
    var searchJob: Job? = null

    /** The history list shows all its rows when true; collapsed it is capped at 64dp. */
    val isExpanded = MutableLiveData(false)
    /** The expand row shows when the history has more rows than the collapsed list fits. */
    val isMoreVisible = MutableLiveData(false)
    /** The search history, newest first. */
    val hotSearches: LiveData<List<SearchHistory>> = AppDatabase.instance.searchHistoryDao().getAll().asLiveData()
    /** The previews for the typed keyword. */
    @JvmField val recommendList = MutableLiveData<List<MovieInfo>>()
    /** Previews show on the panel (state 0) while a keyword is typed. */
    @JvmField val showResult = MediatorLiveData(false).apply {
        addSource(loadingState) { value = it == 0 && !searchKeyword.value.isNullOrBlank() }
        addSource(searchKeyword) { value = loadingState.value == 0 && !it.isNullOrBlank() }
    }

    /** The history rows. */
    val searchEvent = SearchRowAdapter(R.layout.item_search_history, historyDiff) { it.keyword }
    /** The hot search words. */
    val clickEvent = HotKeywordAdapter()
    /** The previews. */
    @JvmField val scrollEvent = SearchRowAdapter(R.layout.item_search_preview, MovieInfo.Companion.diffCallback) { it.title }

    /** The hot words are asked for until one answer arrived. */
    var shouldLoadHotKeywords = true

    val currentKeyword: String? get() = searchKeyword.value

    /** The first matches of [keyword] (one page of ten). */
    suspend fun fetchSearchResults(keyword: String) =
        AppServices.repository.service.getMovies(null, keyword, null, null, null, null, 1, 10)

    /** Shows the previews when the keyword they were asked for is still the typed one. */
    fun onSearchResults(builder: RequestBuilder) {
        val keyword = searchKeyword.value
        builder.onSuccess = { list: Any? ->
            if (keyword == searchKeyword.value) {
                @Suppress("UNCHECKED_CAST")
                recommendList.value = list as? List<MovieInfo> ?: emptyList()
            }
        }
        builder.onEmpty = { if (keyword == searchKeyword.value) recommendList.value = emptyList() }
    }

    suspend fun fetchHotKeywords() = AppServices.repository.service.getSearchHots()

    /** The hot words of the answer, else those of the init config, fill the hot list. */
    fun onHotKeywords(builder: RequestBuilder) {
        builder.onSuccess = { info: Any? ->
            shouldLoadHotKeywords = false
            val words = (info as? ConfigInfo)?.keywords ?: UserPreferences.searchHots.keywords
            clickEvent.submitList(words.map { HistoryItem(it) })
        }
        builder.onError { _, _, _ -> clickEvent.submitList(UserPreferences.searchHots.keywords.map { HistoryItem(it) }) }
    }

    companion object {
        private val historyDiff = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<SearchHistory>() {
            override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem.keyword == newItem.keyword
            override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem == newItem
        }
    }
}
