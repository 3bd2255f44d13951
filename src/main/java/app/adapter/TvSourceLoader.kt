package app.adapter

import app.model.MovieInfo
import app.net.repository.AppServices

/** Asks for the seasons (with their episodes) of the series [movie] as soon as its details are in. */
class TvSourceLoader(private val movie: MovieInfo) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AppServices.getSeasons(movie.id)
}
