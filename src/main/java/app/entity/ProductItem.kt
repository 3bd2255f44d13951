package app.entity

import androidx.recyclerview.widget.DiffUtil
import java.util.Locale

/**
 * A VIP plan the server offers (UserPreferences.vipSchemes): [productId] is its store product,
 * [day] how many days it gives, [price] and [oldPrice] the server's list prices and
 * [discountRate] the discount label. [googlePrice] and [googleUnit] are the store's local price,
 * filled in after the store is asked (0 until then). isFamily() is 1 for a family plan.
 */
data class ProductItem(
    var id: Int = 0,
    var name: String? = null,
    var productId: String = "",
    var day: Int = 0,
    var price: Float = 0f,
    var oldPrice: Float = 0f,
    var discountRate: String? = null,
    private var isFamily: Int = 0,
) {
    var googlePrice: Float = 0f
    var googleUnit: String? = null

    fun isFamily(): Int = isFamily

    /** The store price per day, with its unit, e.g. "$0.33". */
    fun getDayGooglePrice(): String =
        if (day > 0) (googleUnit ?: "") + formatPrice(googlePrice / day) else ""

    /** The list price before the discount in the store's currency, with its unit. */
    fun getOldGooglePriceAndUnit(): String {
        val old = if (price > 0f) googlePrice * oldPrice / price else oldPrice
        return (googleUnit ?: "") + formatPrice(old)
    }

    private fun formatPrice(value: Float): String = String.format(Locale.US, "%.2f", value)

    companion object {
        @JvmField
        val differCallback = object : DiffUtil.ItemCallback<ProductItem>() {
            override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean =
                oldItem.productId == newItem.productId

            override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean =
                oldItem == newItem && oldItem.googlePrice == newItem.googlePrice
        }
    }
}
