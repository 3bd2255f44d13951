/*
 * Works like ListStoreObserver for FilterOption lists. A non-null list goes to countriesListFlag
 * and UserPreferences.countries, and countriesRequest becomes Success(0).
 */
package app.viewmodel

import app.model.FilterOption
import app.request.ConfigState

class ListUpdateObserver(
    private val viewModel: MainViewModel,
) : (@JvmSuppressWildcards List<FilterOption>?) -> Unit {
    override fun invoke(list: List<FilterOption>?) {
        if (list!=null) {
            viewModel.countriesListFlag.value = list
            UserPreferences.countries = list
            viewModel.countriesRequest = ConfigState.Success(0)
        }
    }
}
