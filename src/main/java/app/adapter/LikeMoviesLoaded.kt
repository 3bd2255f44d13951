package app.adapter

import app.model.MovieInfo

/** The movies like the one playing (getLikeMovies): shown under the player as likeMovies. */
class LikeMoviesLoaded(private val owner: MovieDetailViewModel) : (List<MovieInfo>?) -> Unit {
    override fun invoke(movies: List<MovieInfo>?) {
        owner.likeMovies.value = movies.orEmpty()
    }
}
