/*
 * Suspend lambda returning the result of loadHome(1, 1) untyped.
 */
package app.feedback2

import app.net.repository.AppServices

class RefreshHomeCoroutine : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return AppServices.instance.loadHome(1, 1)
    }
}
