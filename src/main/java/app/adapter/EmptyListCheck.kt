/*
 * When the view model's cached list is null or empty, this switches its tab index to 1; otherwise
 * it changes nothing.
 */
package app.adapter

import app.util.LiveDataUtils

class EmptyListCheck(val viewModel: TabListViewModel) : () -> Unit {
    override fun invoke() {
        val data = viewModel.cachedList.value
        if (data == null || data.isEmpty()) {
            LiveDataUtils.setValue(viewModel.tabIndex, 1)
        }
    }
}
