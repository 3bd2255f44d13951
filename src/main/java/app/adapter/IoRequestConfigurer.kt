/*
 * Sets success to TrailerListCallback and completion to ResetLoadingAction, which clears the
 * owner's loading flag.
 */
package app.adapter

import app.request.RequestBuilder

class IoRequestConfigurer(
    private val owner: FamilyViewModel2,
) : (RequestBuilder) -> Unit {
    override fun invoke(p1: RequestBuilder) {
        p1.onSuccess = TrailerListCallback(owner)
        p1.onComplete = ResetLoadingAction(owner)
    }
}
