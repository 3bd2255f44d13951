package app.adapter

/** A failed getLikeMovies leaves the "like" row empty; the player goes on without it. */
class LikeMoviesFailed(private val owner: MovieDetailViewModel) : (Int, Throwable, String) -> Unit {
    override fun invoke(code: Int, error: Throwable, message: String) {
        owner.likeMovies.value = emptyList()
    }
}
