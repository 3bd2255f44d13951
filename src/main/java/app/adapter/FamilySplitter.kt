/*
 * Splits a product list by isFamily() into the view model's individual list (0) and family list
 * (1), then saves both lists to UserPreferences; a null list changes nothing.
 */
package app.adapter

import app.entity.ProductItem
import app.viewmodel.UserPreferences

class FamilySplitter(private val viewModel: FamilyViewModel) : Function1<List<ProductItem>?, Unit> {
    override fun invoke(list: List<ProductItem>?) {
        // 个人会员
        list?.let { products ->
            val schemes = viewModel.productList

            // IS_FAMILY:0=个人会员   1=家庭版会员
            schemes.value = products.filter {
                // A product whose isFamily() is neither 0 nor 1 ends up in neither list.
                it.isFamily() == 0
            }

            // 家庭会员
            val familyList = viewModel.familyProductList
            familyList.value = products.filter {
                it.isFamily() == 1
            }

            // 保存到本地缓存
            UserPreferences.instance.vipSchemes = schemes.value
            UserPreferences.instance.familySchemes = familyList.value
        }
    }
}
