package app.viewmodel

import app.request.ConfigState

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
            viewModel.countriesRequest = ConfigState.Success(0)
        }
    }
}
