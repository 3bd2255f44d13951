package app.viewmodel

import e5.RequestState.RefreshRequest

class ListStoreObserver(
    private val viewModel: MainViewModel,
) : (@JvmSuppressWildcards List<GenreItem>?) -> Unit {
    /**
     * A null list is ignored, so the previous genres stay shown and stored.
     */
    override fun invoke(list: List<GenreItem>?) {
        if (list!=null) {
            viewModel.genreListLiveData.value = list
            UserPreferences.genres = list
            viewModel.genreRequest = RefreshRequest(0)
        }
    }
}
