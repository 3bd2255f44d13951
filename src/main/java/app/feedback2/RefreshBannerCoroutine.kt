/*
 * Suspend lambda that sends a BannerApiRequest and returns the response untyped.
 */
package app.feedback2

import app.net.repository.AppServices
import app.net.repository.BannerApiRequest

class RefreshBannerCoroutine : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return AppServices.instance.send(BannerApiRequest())
    }
}
