/*
 * Suspend function object that requests a DialogRequest built from the given activation flow type
 * and returns the untyped result.
 */
package app.viewmodel

import app.net.repository.AppServices
import app.net.repository.DialogRequest

class DialogFetchRoutine(private val activationFlowType: Int) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return AppServices.request(DialogRequest(activationFlowType))
    }
}
