/*
 * Holds the home screen's four adapters and the refresh counter that the four request builders
 * increment, one per section. checkRefreshComplete resets the counter and raises refreshFinished
 * once all four have reported.
 */
package app.feedback2

import androidx.lifecycle.MutableLiveData
import app.ui.adapter2.HomeBannerAdapter
import app.ui.adapter2.MovieListAdapter
import app.viewmodel.MainViewModel
import app.base.BaseViewModel

class HomeViewModel:BaseViewModel() {


    companion object{
        fun isShowAdsEnabled():Boolean {
         // Both LiveData values must already be set, since the !! throws otherwise; ads show only
         // when pendingLoadState is true and vipStateState is false.
         return    MainViewModel.viewModel.pendingLoadState.value!! && !MainViewModel.viewModel.vipStateState.value!!
        }

         // the refresh is finished once all four home sections have reported back
         fun checkRefreshComplete(viewModel: HomeViewModel) {
            // Only success callbacks increment the counter, so the fourth success turns 4 into 0
            // and emits true.
            if (viewModel.refreshCount >= 4) {
                viewModel.refreshCount = 0
                viewModel.refreshFinished.value = true
            }
        }

    }

    @JvmField
    var stateCode = 0
    var refreshCount = 0
    val homeAdapter = MovieListAdapter()
    val movieAdapter = MovieListAdapter()
    val tvAdapter = MovieListAdapter()
    val bannerAdapter = HomeBannerAdapter(null)

    val refreshFinished = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()


}
