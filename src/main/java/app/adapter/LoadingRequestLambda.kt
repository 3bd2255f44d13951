/*
 * Sets the request's success callback to a LoadingSuccessLambda carrying the optional callback and
 * view model.
 */
package app.adapter

import app.request.RequestBuilder

/**
 * 为请求设置成功回调
 */
class LoadingRequestLambda(
    private val onComplete: (() -> Unit)?,
    private val viewModel: FamilyViewModel2
) : Function1<RequestBuilder, Unit> {

    override fun invoke(request: RequestBuilder) {
        request.onSuccess = LoadingSuccessLambda(onComplete, viewModel)
        return Unit
    }
}
