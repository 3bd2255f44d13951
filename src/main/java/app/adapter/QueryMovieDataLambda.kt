package app.adapter

/** The seasons TvSourceLoader fetched for a series: handled as SeasonListCallbacks handles them. */
class QueryMovieDataLambda(private val owner: MovieDetailViewModel) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        SeasonListCallbacks(owner).onSeasons(data)
    }
}
