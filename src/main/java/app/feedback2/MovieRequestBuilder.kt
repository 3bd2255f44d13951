/*
 * Sets the movie request's success handler: when ads are enabled it appends an ad row to the movie
 * list, then submits the list to movieAdapter and counts one finished home section.
 */
package app.feedback2

import app.model.MovieInfo
import app.feedback2.HomeViewModel.Companion.checkRefreshComplete
import app.feedback2.HomeViewModel.Companion.isShowAdsEnabled
import app.request.RequestBuilder

class MovieRequestBuilder(private val viewModel: HomeViewModel) : (RequestBuilder) -> Unit, java.io.Serializable {
    override fun invoke(requestBuilder: RequestBuilder) {
        requestBuilder.onSuccess = { it: List<MovieInfo>? ->
            viewModel.refreshCount++
            var dds = it
            if (dds != null) {
                if (isShowAdsEnabled()) {
                    dds = dds.toMutableList().apply {
                        // AD
                        add(MovieInfo().apply { viewType = 6 })
                    }
                }
            }
            viewModel.movieAdapter.submitList(dds)
            checkRefreshComplete(viewModel)
        }
    }

}
