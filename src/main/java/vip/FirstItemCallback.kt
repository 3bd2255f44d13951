/*
 * Success callback that shows the monthly price of the first product; a null or empty list does
 * nothing.
 */
package vip

import app.entity.ProductItem
import app.model.movie.VipGuideActivity

class FirstItemCallback(@JvmField val owner:VipGuideActivity) : Function1<List<ProductItem>?, Unit> {
    override fun invoke(products: List<ProductItem>?) {
        products ?: return
        products.firstOrNull()?.let {
            owner.showMonthlyPrice(it)
        }
    }

}
