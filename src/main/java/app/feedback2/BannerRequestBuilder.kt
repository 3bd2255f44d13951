package app.feedback2

import app.feedback2.HomeViewModel.Companion.checkRefreshComplete
import app.request.RequestBuilder
import app.ui.util.updateValue

class BannerRequestBuilder(private val viewModel: HomeViewModel) : (RequestBuilder<List<Any?>>).() -> Unit, java.io.Serializable {
    override fun invoke(requestBuilder: RequestBuilder<List<Any?>>){
        // Counts toward the four-section refresh; isLoading is set true after every banner
        // success.
        requestBuilder.onSuccess = {
            viewModel.refreshCount++
            viewModel.bannerAdapter.setDatas(it)
            checkRefreshComplete(viewModel)
            viewModel.isLoading.updateValue(true)
        }
    }

}
