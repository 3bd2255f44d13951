package app.viewmodel

import e5.RequestState.RefreshRequest

class ListUpdateObserver(
    private val viewModel: MainViewModel,
) : (@JvmSuppressWildcards List<CountryItem>?) -> Unit {
    /**
     * A null list is ignored, so the previous countries stay shown and stored.
     */
    override fun invoke(list: List<CountryItem>?) {
        if (list!=null) {
            viewModel.countriesListFlag.value = list
            UserPreferences.countries = list
            viewModel.countriesRequest = RefreshRequest(0)
        }
    }
}
