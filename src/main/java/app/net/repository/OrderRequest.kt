package app.net.repository

import app.entity.CreateOrderResponse
import com.architecture.net.entity.ApiResponse

/**
 * A new, unpaid order for the plan [productId] (its store product id, or its plan id as text),
 * with the app's [language]; the answer is the order's id. The trailing argument (null) is
 * ignored.
 */
class OrderRequest(
    private val productId: String,
    private val language: String?,
    completion: Any? = null,
) : suspend () -> ApiResponse<CreateOrderResponse> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.createOrder(productId, language, 0) } }
}
