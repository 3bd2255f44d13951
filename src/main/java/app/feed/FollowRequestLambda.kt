/*
 * This builder callback gives its bean, presenter and position to a ToggleFollowLambda, which it
 * sets as the request's success handler.
 */
package app.feed

import app.model.MovieInfo
import app.request.RequestBuilder
import kotlin.jvm.internal.Lambda

// 设置请求的 IO 回调：切换关注状态并刷新对应条目
internal class FollowRequestLambda(
    private val bean: MovieInfo, private val presenter: FeedPresenter, private val position: Int
) : Lambda<Unit>(
    1
), (RequestBuilder) -> Unit {

    override fun invoke(b: RequestBuilder) {
        b.onSuccess = ToggleFollowLambda(bean, presenter, position)
    }
}
