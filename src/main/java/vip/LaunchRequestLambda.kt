/*
 * Request configurer that installs FirstItemCallback, so a successful load shows the first
 * product's monthly price.
 */
package vip

import app.model.movie.VipGuideActivity
import app.request.RequestBuilder

class LaunchRequestLambda(@JvmField val owner: VipGuideActivity) : Function1<RequestBuilder, Unit> {
    override fun invoke(requestBuilder: RequestBuilder) {
       requestBuilder.onSuccess =FirstItemCallback(owner)
    }
}
