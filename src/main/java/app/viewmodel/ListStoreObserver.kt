/*
 * Takes a non-null BannerInfo list, shows it through genreListLiveData, saves it as
 * UserPreferences.genres and marks the genre request Success(0). A null list changes nothing.
 */
package app.viewmodel

import app.model.BannerInfo
import app.request.ConfigState

class ListStoreObserver(
    private val viewModel: MainViewModel,
) : (@JvmSuppressWildcards List<BannerInfo>?) -> Unit {
    override fun invoke(list: List<BannerInfo>?) {
        if (list!=null) {
            viewModel.genreListLiveData.value = list
            UserPreferences.genres = list
            viewModel.genreRequest = ConfigState.Success(0)
        }
    }
}
