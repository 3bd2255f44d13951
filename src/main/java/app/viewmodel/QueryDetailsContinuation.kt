/*
 * Coroutine body that asks the billing client for product details of the given ids, all with one
 * product type, and returns the suspended query's result.
 */
package app.viewmodel

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope

class QueryDetailsContinuation(private val productIds: Array<String?>, private val fieldType: String?) : suspend (CoroutineScope) -> ProductDetailsResult {
    override suspend fun invoke(coroutineScope: CoroutineScope): ProductDetailsResult {
        val billingClientResult = ErrorNotifier.billingClient()
        val productParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(this.fieldType)
                    .build()
            })
            .build()
        return billingClientResult.queryProductDetails(productParams)
    }
}
