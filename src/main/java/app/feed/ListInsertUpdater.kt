/*
 * Takes a list result, wraps it as a viewType 9 item, keeps it in the presenter's trailerItem and
 * merges it into the presenter's movies LiveData unless tabIndex is 1.
 */
package app.feed

import app.model.MovieInfo
import kotlin.jvm.internal.Lambda

/** 将结果包装为条目，替换列表中已有的同类条目或插入到指定条目之后 */
class ListInsertUpdater(private val owner: FeedPresenter) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val data = p1 as List<MovieInfo>?
        val item = MovieInfo()
        item.viewType = 9
        item.trailers = data?.toMutableList()
        // This is stored before the checks below, so it is kept even when the list is not touched.
        owner.trailerItem = item
        if (owner.tabIndex != 1) {
            val list = owner.movies
            // A null or empty movies list is skipped, not seeded with the new item.
            if (!list.value.isNullOrEmpty()) {
                val data = list.value!!.toMutableList()
                var insertIndex = -1
                for (i in data.indices) {
                    if ((data[i] as MovieInfo).viewType == 9) {
                        insertIndex = i
                        break
                    }
                }
                // An existing viewType 9 entry is replaced in place. Otherwise the item goes right
                // after the first viewType 4 entry, so [4, x] becomes [4, new, x]. With neither
                // type present, the same list is posted again unchanged.
                if (insertIndex == -1) {
                    for (i in data.indices) {
                        if ((data[i] as MovieInfo).viewType == 4) {
                            insertIndex = i
                            break
                        }
                    }
                    if (insertIndex != -1) data.add(insertIndex + 1, owner.trailerItem)
                } else {
                    data[insertIndex] = owner.trailerItem
                }
                list.setValue(data)
            }
        }
    }
}
