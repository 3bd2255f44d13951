/*
 * Handles a loaded category list. When it is non-null, the list is cached, stored as the home tabs
 * and firstLoad is cleared. The tab index becomes 0 either way.
 */
package app.adapter

import app.model.CategoryItem
import app.util.LiveDataUtils
import app.viewmodel.UserPreferences

class FavoriteListCallback(val viewModel: TabListViewModel) :
    (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val categories = res as List<CategoryItem>?
        if (categories != null) {
            viewModel.cachedList.setValue(categories)
            UserPreferences.homeTabs = categories
            viewModel.firstLoad = false
        }
        LiveDataUtils.setValue(viewModel.tabIndex, 0)
    }
}
