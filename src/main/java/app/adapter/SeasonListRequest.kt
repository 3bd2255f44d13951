package app.adapter

import app.net.repository.AppServices

/**
 * Asks the server for the seasons of the series the player shows (owner.movieId), each with its
 * episodes. [completion] is the unused slot of the call form `SeasonListRequest(owner, null)`.
 */
class SeasonListRequest(
    private val owner: MovieDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AppServices.getSeasons(owner.movieId)
}
