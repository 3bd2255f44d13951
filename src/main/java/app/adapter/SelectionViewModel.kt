/*
 * Holds the observable state of a multi-select delete screen over download items, with counts, a
 * select-all flag and labels for up to three groups. The labels take the localized strings from
 * MainViewModel's countriesState once, at construction, so a later change there does not reach
 * them.
 */
package app.adapter

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.download.DownloadItem
import app.viewmodel.MainViewModel

class SelectionViewModel : BaseViewModel() {
    @JvmField
    val selectedCount = MutableLiveData(0)
    @JvmField
    val editMode = MutableLiveData(false)

    val allSelected = MutableLiveData(false)

    val totalCount = MutableLiveData(0)

    val primaryDeleteText = MutableLiveData(MainViewModel.viewModel.countriesState.value.c_delete)
    val primarySelectAllText = MutableLiveData(MainViewModel.viewModel.countriesState.value.c_select_all)
    val primaryChecked = MutableLiveData(false)
    val primaryCount = MutableLiveData(0)

    val secondaryDeleteText = MutableLiveData(MainViewModel.viewModel.countriesState.value.c_delete)
    val secondarySelectAllText = MutableLiveData(MainViewModel.viewModel.countriesState.value.c_select_all)
    val secondaryChecked = MutableLiveData(false)
    val secondaryCount = MutableLiveData(0)

    val tertiaryDeleteText = MutableLiveData(MainViewModel.viewModel.countriesState.value.c_delete)
    val tertiarySelectAllText = MutableLiveData(MainViewModel.viewModel.countriesState.value.c_select_all)

    val schemes: MutableLiveData<MutableList<DownloadItem>> = MutableLiveData()

    val loading = MutableLiveData(false)
}
