/*
 * Sets a RequestBuilder's success callback to wrap the list as a viewType 5 item, store it in
 * recommendItem and place it at index 1 of the movies LiveData unless tabIndex is 1.
 */
package app.feed

import app.model.MovieInfo
import app.request.RequestBuilder
import kotlin.jvm.internal.Lambda

/** 设置请求结果回调：将结果包装为条目并放到列表第二位 */
class RequestOnIoLambda(private val owner: FeedPresenter) : Lambda<Unit>(1), (RequestBuilder) -> Unit {
    override fun invoke(p1: RequestBuilder) {
        p1.onSuccess = { data: List<MovieInfo>? ->
            val item = MovieInfo()
            item.viewType = 5
            item.movies = data?.toMutableList()
            owner.recommendItem = item
            if (owner.tabIndex != 1) {
                val list = owner.movies
                if (!list.value.isNullOrEmpty()) {
                    val data = list.value!!.toMutableList()
                    // A viewType 5 item at index 1 is replaced; otherwise the item is inserted, so
                    // [a, b] becomes [a, new, b], and a one-item list gets it appended.
                    val second = data.getOrNull(1) as MovieInfo?
                    if (second?.viewType == 5) data[1] = owner.recommendItem else data.add(1, owner.recommendItem)
                    list.setValue(data)
                }
            }
        }
    }
}
