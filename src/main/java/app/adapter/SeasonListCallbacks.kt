package app.adapter

import app.model.bean.EpisodeBean
import app.request.RequestBuilder
import bean.SeasonListBean

/**
 * Handles the season list of a series (SeasonListRequest). Each row is a season: [EpisodeBean.number]
 * its number, [EpisodeBean.id] its id, [EpisodeBean.name] its name and [EpisodeBean.subEpisodes]
 * its episodes. The seasons become the season tabs (seasonItems), seasonInfo and seasonEpisodes,
 * then the season to open is chosen: the one played last (startOffset) when there is one, else
 * the first. Choosing it (seasonIndex) lists and marks its episodes. No season at all is the
 * "no episodes" toast event 1006.
 */
class SeasonListCallbacks(private val owner: MovieDetailViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = { data: Any? -> onSeasons(data) }
        builder.onError = { _: Int, _: Throwable, _: String -> owner.toastEvent.value = Pair(true, 1006) }
    }

    fun onSeasons(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val seasons = (data as List<EpisodeBean>?).orEmpty()
        if (seasons.isEmpty()) {
            owner.toastEvent.value = Pair(true, 1006)
            return
        }
        owner.seasonInfo = SeasonListBean(seasons.map { SeasonListBean.Season(it.number, it.id.toDoubleOrNull()?.toLong() ?: 0L, it.name) })
        owner.seasonEpisodes.value = seasons
        owner.seasonItems.value = seasons.map { it.name }
        owner.seasonIndex.value = if (owner.startOffset in seasons.indices) owner.startOffset else 0
    }
}
