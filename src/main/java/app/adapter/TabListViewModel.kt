package app.adapter

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.CategoryItem
import app.viewmodel.UserPreferences

class TabListViewModel : BaseViewModel() {

    val tabIndex = MutableLiveData(1)

    /**
     * Starts from the home tabs stored when this model is built.
     */
    val cachedList = MutableLiveData(UserPreferences.instance.homeTabs)

    var firstLoad = true

    /** The tab request's state as the home screen shows it: 1 loading, 2 failed; the same data as [tabIndex]. */
    val loadState: MutableLiveData<Int> get() = tabIndex
}
