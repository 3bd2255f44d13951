/*
 * Sets the builder's success callback to a VipStateHandler for the given view model.
 */
package app.adapter

import app.request.RequestBuilder

/**
 * 为请求设置成功回调
 */
class IoRequestLambda(
    private val viewModel: MovieDetailViewModel
) : Function1<RequestBuilder, Any> {

    override fun invoke(builder: RequestBuilder): Any {
        builder.onSuccess = VipStateHandler(viewModel)
        return Unit
    }
}
