/*
 * Configures a request so FamilySplitter handles the result. The owner's processing flag is posted
 * true when the request starts and false when it completes.
 */
package app.adapter

import app.request.RequestBuilder

class LaunchLoadingSetup(private val owner: FamilyViewModel) : Function1<RequestBuilder, Unit> {
    override fun invoke(requestBuilder: RequestBuilder) {
        requestBuilder.block = FamilySplitter(owner)
        requestBuilder.onStart = SetLoadingTrue(owner)
        requestBuilder.onComplete = SetLoadingFalse(owner)
    }
}
