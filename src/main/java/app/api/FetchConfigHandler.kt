package app.api

import app.net.repository.AppServices
import com.architecture.net.entity.ApiResponse

/**
 * The request of TransformVipDialog's confirm (family/ConfirmClickCoroutine): moves the VIP time
 * held by this device onto the signed-in account. The server answers whether it did.
 */
class FetchConfigHandler : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> =
        AppServices.repository.safeApiCall { AppServices.repository.service.transformVip() }
}
