/*
 * Loads purchasable products from the server, lets OnProductsLoaded fill in Google Play prices,
 * and exposes a pay-button label for the selected product.
 */
package app.feedback2

import app.base.BaseViewModel
import app.entity.ProductItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.net.repository.AppServices
import app.net.repository.VipSchemeCoroutine
import app.viewmodel.MainViewModel
import com.a.R
import request.launchRequestOnIO
import app.util.ScreenUtils

class SubscriptionViewModel : BaseViewModel() {

    @JvmField
    val products = MutableLiveData<List<ProductItem>>()
    @JvmField
    val selectedProduct = MutableLiveData<ProductItem>()

    @JvmField
    val selectedProductLabel = selectedProduct.map {
        ScreenUtils.getString(R.string.a_btn_launch_pay, it.googleUnit, it.googlePrice)
    }

    @JvmField
    val isPriceLoading = MutableLiveData<Boolean>()

    // 从服务器加载商品
    fun loadProducts() {
        // Raised on the shared MainViewModel on every call, including each price retry from
        // OnProductsLoaded.
        MainViewModel.viewModel.setLoading(true)
        launchRequestOnIO({
            AppServices.instance.execute(VipSchemeCoroutine(false))
        }) {
            onSuccess = OnProductsLoaded(this@SubscriptionViewModel)
            onStart = ShowRefreshingCallback(this@SubscriptionViewModel)
        }
    }
}
