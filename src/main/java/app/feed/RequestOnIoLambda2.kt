/*
 * This builder callback sets a ListInsertUpdater bound to the presenter as the request's success
 * handler.
 */
package app.feed

import app.request.RequestBuilder
import kotlin.jvm.internal.Lambda

// 设置请求的 IO 回调
internal class RequestOnIoLambda2(private val presenter: FeedPresenter) : Lambda<Unit>(
    1
), (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = ListInsertUpdater(presenter)
    }
}
