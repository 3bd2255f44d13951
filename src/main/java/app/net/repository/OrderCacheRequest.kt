package app.net.repository

import app.entity.CreateOrderResponse
import com.architecture.net.entity.ApiResponse

/**
 * As OrderRequest, but without a language and marked as the cached order (cache=1). The trailing
 * argument (null) is ignored.
 */
class OrderCacheRequest(
    private val productId: String,
    completion: Any? = null,
) : suspend () -> ApiResponse<CreateOrderResponse> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.createOrder(productId, null, 1) } }
}
