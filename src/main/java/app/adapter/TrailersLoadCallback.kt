package app.adapter

import app.model.AvatarItem
import app.request.RequestBuilder

/**
 * The trailers replace the preview's trailer row (an empty answer empties it); the page's loading
 * state ends with this request, whatever its result.
 */
class TrailersLoadCallback(private val viewModel: TrailerViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = { trailers: List<AvatarItem>? -> viewModel.trailers.value = trailers.orEmpty() }
        builder.onComplete = { viewModel.loading.value = false }
    }
}
