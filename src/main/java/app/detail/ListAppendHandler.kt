/*
 * Applies one page of results to the see-all list: later pages append to the existing list, while
 * page 1 or an empty current list replaces it.
 */
package app.detail

import app.feedback.SeeAllActivity
import app.model.MovieInfo
import app.util.LiveDataUtils

class ListAppendHandler(private val viewModel: SeeAllActivity, private val pageNumber: Int) : (List<MovieInfo>?) -> Unit {
	override fun invoke(items: List<MovieInfo>?) {
		if (!items.isNullOrEmpty()) {
			val currentList = viewModel.itemsLiveData.value
			if (viewModel.page != 1 && currentList != null && currentList.isNotEmpty()) {
				val combined = ArrayList<MovieInfo>(currentList)
				combined.addAll(items)
				viewModel.itemsLiveData.value = combined
			} else {
				viewModel.itemsLiveData.value = items
			}
			LiveDataUtils.setValue(viewModel.loadingLiveData, false)
			// Advances to the page after the one requested; for example, pageNumber 3 sets page to
			// 4.
			viewModel.page = pageNumber + 1
		} else {
			// A null or empty page leaves the list untouched and sets the loading flag to true.
			LiveDataUtils.setValue(viewModel.loadingLiveData, true)
		}
	}
}
