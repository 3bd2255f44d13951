/*
 * Sets the request's success callback to a ClientNumberHandler bound to the owner.
 */
package app.adapter

import app.request.RequestBuilder

class ConfigRequestConfigurer(
    private val owner: FamilyViewModel,
) : (RequestBuilder) -> Unit {
    override fun invoke(p1: RequestBuilder) {
        p1.onSuccess = ClientNumberHandler(owner)
    }
}
