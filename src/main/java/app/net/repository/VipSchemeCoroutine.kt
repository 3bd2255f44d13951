/*
 * Each call requests VIP plans, sending 1 when forceRefresh is set and 0 otherwise.
 */
package app.net.repository

import app.entity.ProductItem
import com.architecture.net.entity.ApiResponse

/** VIP 套餐方案 */
class VipSchemeCoroutine(private val forceRefresh: Boolean) : suspend () -> ApiResponse<List<ProductItem>> {
    override suspend fun invoke() =
        AppServices.repository.getVipScheme(if (forceRefresh) 1 else 0)
}
