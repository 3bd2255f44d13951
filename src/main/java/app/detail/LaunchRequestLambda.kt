/*
 * Configures a RequestBuilder for SeeAllActivity: success goes to ListAppendHandler with index,
 * and failure goes to ShowLoadingAction.
 */
package app.detail

import kotlin.jvm.internal.Lambda
import app.request.RequestBuilder
import app.feedback.SeeAllActivity

class LaunchRequestLambda(val source: SeeAllActivity, val index: Int) : Lambda<Unit>(1), (RequestBuilder) -> Unit {

    override fun invoke(requestBuilder: RequestBuilder) {
        requestBuilder.onSuccess = ListAppendHandler(source, index)
        requestBuilder.onFailure = ShowLoadingAction(source)
    }

}
