package app.adapter

import app.model.MovieInfo
import app.request.RequestBuilder

/** The answer replaces the preview's row of similar videos; a failure leaves the row as it was. */
class ActorsLoadCallback(private val viewModel: TrailerViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = { movies: List<MovieInfo>? -> viewModel.actors.value = movies.orEmpty() }
    }
}
