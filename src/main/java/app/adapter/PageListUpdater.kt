/*
 * Applies a page of DeviceInfo results to the movie detail view model: mode 0 replaces the list,
 * other modes append to it.
 */
package app.adapter

import app.ext.postFlag
import app.ext.postState
import app.model.DeviceInfo
import kotlin.jvm.internal.Lambda

class PageListUpdater(
    private val mode: Int,
    private val viewModel: MovieDetailViewModel,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val newList = result as List<DeviceInfo>?
        if (newList.isNullOrEmpty()) {
            // A null or empty page keeps the current list; isCommentsOpen turns true only when
            // nothing is listed yet.
            val list = viewModel.playerChoices.value
            if (list == null || list.isEmpty()) {
                viewModel.isCommentsOpen.postState(true)
            }
            return
        }

        val finalList = if (mode == 0) {
            // Mark the entry matching the current movie id as selected.
            for (i in newList.indices) {
                if (newList[i].id == viewModel.movieId) {
                    newList[i].selected = true
                    break
                }
            }
            newList as MutableList<DeviceInfo>
        } else {
            // Copies the current list first, so the new page lands after it.
            ArrayList<DeviceInfo>().apply {
                viewModel.playerChoices.value?.let { addAll(it) }
                addAll(newList as MutableList<DeviceInfo>)
            }
        }

        // A page of fewer than 20 items, such as 12, posts true; 20 or more posts false.
        viewModel.isPendingRetry.postFlag(newList.size < 20)
        viewModel.playerChoices.postValue(finalList)
        viewModel.isCommentsOpen.postState(false)
    }
}
