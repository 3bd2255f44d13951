/*
 * Sets up a request so that a successful family-info result is stored through FamilyInfoSetter.
 */
package app.family

import app.request.RequestBuilder

object FamilyInfoRequestBlock : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = FamilyInfoSetter
    }
}
