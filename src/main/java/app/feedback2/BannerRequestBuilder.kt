/*
 * Sets the banner request's success handler: each banner result goes to bannerAdapter, counts as
 * one of the four home sections, then sets isLoading to true.
 */
package app.feedback2

import app.feedback2.HomeViewModel.Companion.checkRefreshComplete
import app.model.MovieInfo
import app.request.RequestBuilder
import app.ui.util.updateValue

class BannerRequestBuilder(private val viewModel: HomeViewModel) : (RequestBuilder) -> Unit, java.io.Serializable {
    override fun invoke(requestBuilder: RequestBuilder){
        requestBuilder.onSuccess = { it: List<MovieInfo>? ->
            viewModel.refreshCount++
            viewModel.bannerAdapter.setDatas(it)
            checkRefreshComplete(viewModel)
            viewModel.isLoading.updateValue(true)
        }
    }

}
