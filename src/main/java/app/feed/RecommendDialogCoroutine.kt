/*
 * Loads a recommendation image with the shared Coil loader and, once a drawable comes back, shows
 * HomeRecommendDialog on the host fragment's lifecycle scope. If no drawable comes back, nothing
 * happens.
 */
package app.feed

import androidx.lifecycle.lifecycleScope
import app.model.RecommendItem
import app.model.ads.MainApplication
import app.dialog.HomeRecommendDialog
import app.ui3.ImageLoaderHelper
import app.viewmodel.MainViewModel
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecommendDialogCoroutine(private val recommend: RecommendItem, private val host: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() { ImageLoaderHelper.imageLoader.execute(ImageRequest.Builder(MainApplication.instance).data(recommend.imgUrl).build()).drawable?.let { drawable ->
        host.lifecycleScope.launch {
            // startupMode is set before the show_type check, so it changes even when show_type "2"
            // or "3" skips the dialog.
            MainViewModel.viewModel.startupMode = 2
            val showType = MainViewModel.viewModel.mapLiveData.value?.get("show_type")
            if (showType == "2" || showType == "3") return@launch
            HomeRecommendDialog(recommend, drawable).show(host)
        }
    } }
}
