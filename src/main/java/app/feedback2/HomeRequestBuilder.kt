/*
 * Handles the home section result: takes the first element of the response, trims its items to the
 * slots left beside an optional ad row, hands them to homeAdapter and reports one finished section
 * to the shared refresh counter. A null or empty response submits null.
 */
package app.feedback2

import ah.FG
import app.model.MovieInfo
import app.feedback2.HomeViewModel.Companion.checkRefreshComplete
import app.feedback2.HomeViewModel.Companion.isShowAdsEnabled
import app.request.RequestBuilder
import k5.parseIntOrZero

class HomeRequestBuilder(private val viewModel: HomeViewModel) : (RequestBuilder) -> Unit, java.io.Serializable {
    override fun invoke(requestBuilder: RequestBuilder) {
        requestBuilder.onSuccess = { it: List<FG?>? ->
            viewModel.refreshCount++

            val homeFG = it?.getOrNull(0)
            var dds: List<MovieInfo>? = null
            if (homeFG != null) {
                val banner = homeFG.banner
                // stateCode is overwritten only when the banner type is 2; otherwise it keeps its
                // earlier value.
                if (banner.type == 2) {
                    viewModel.stateCode = parseIntOrZero(banner.value)
                }
                val count = when (isShowAdsEnabled()) {
                    true -> 5
                    else -> 6
                }
                // min guards short lists: with ads on and 3 items, min(5, 3) keeps all 3, and the
                // ad row then makes 4.
                dds = homeFG.items.subList(0, kotlin.math.min(count, homeFG.items.size))
                if (isShowAdsEnabled()) {
                    dds = dds.toMutableList().apply {
                        // AD
                        add(MovieInfo().apply { viewType = 6 })
                    }
                }
            }
            viewModel.homeAdapter.submitList(dds)
            checkRefreshComplete(viewModel)
        }
    }

}
