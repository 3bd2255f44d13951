/*
 * Success handler for the server's product list. It queries Google Play subscription details on
 * the IO dispatcher and parses a price and unit from each formatted price. It then copies these
 * onto the matching ProductItem and either publishes the list or retries the whole load after two
 * seconds.
 */
package app.feedback2

import app.model.GooglePriceInfo
import app.entity.ProductItem
import app.viewmodel.ErrorNotifier as BillingHelper
import com.android.billingclient.api.h0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

internal class OnProductsLoaded(private val viewModel: SubscriptionViewModel) :
    (List<ProductItem>?) -> Unit {
    override fun invoke(result: List<ProductItem>?) {
        // A null list stops here without touching isPriceLoading.
        if (result != null) {

            viewModel.launch(Dispatchers.IO) {

                // 向 Google Play 查询商品详情
                val gpItems = BillingHelper.queryProductDetails(
                    "subs",
                    *result.map { item -> item.productId }.toTypedArray()
                ).productDetailsList

                //转换和设置一遍查询出来的值
                gpItems?.map {
                    // Subscriptions use the first pricing phase of the first offer, other types
                    // use the one-time price, and anything missing gives an empty string.
                    val price = (if (it.productType == "subs") it.subscriptionOfferDetails?.getOrNull(0)
                        ?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice
                    else it.oneTimePurchaseOfferDetails?.formattedPrice) ?: ""

                    // 正则匹配出数字部分，剩余部分为货币单位
                    val number = GooglePriceInfo.PRICE_REGEX.find(price)?.value ?: ""
                    // Whatever the regex did not match becomes the unit; for example, a match of
                    // 1,299.00 in $1,299.00 leaves $.
                    val unit = price.replace(number, "")
                    // Commas are stripped before parsing, and a failed parse at either step gives
                    // 0f below.
                    val pValue = number.replace(",", "").toFloatOrNull()?.let { v -> h0_2.b(v).toFloatOrNull() }

                    GooglePriceInfo(it.productId, it.productType, unit, pValue ?: 0f, price)
                }?.run {

                    // 设置价格和货币单位
                    for (product in result) {
                        // Products with no matching detail, including when the detail list is
                        // null, keep their earlier googleUnit and googlePrice.
                        val info = find { p -> p.productId == product.productId }
                        if (info != null) {
                            product.googleUnit = info.unit
                            product.googlePrice = info.price
                        }
                    }
                }

                // 判断是否有未加载到价格的商品，如果有，重试
                val error = result.find { it.googlePrice == 0f } != null
                // The retry calls loadProducts again, so this repeats until every product has a
                // nonzero googlePrice.
                if (error) {
                    delay(2000)
                    viewModel.loadProducts()
                } else {
                    viewModel.products.postValue(result)
                    viewModel.isPriceLoading.postValue(false)
                }
            }
        }

    }

}
