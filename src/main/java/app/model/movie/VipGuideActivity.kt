/*
 * Membership guide screen that puts a monthly price for the first stored product into
 * statusLiveData, which the binding reads as vipStatusState. With no stored product it shows "--"
 * and launches a scheme refresh with this activity passed to the request callback. Closing the
 * screen resets UserPreferences.isShowVipGuide to false.
 */
package app.model.movie

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.BindingConfig
import app.entity.ProductItem
import app.request.launchUiRequest
import app.ui.binding.VipGuideBinding
import k5.StatusBarHelper
import app.ui2.BaseBindingDialog
import vip.LaunchRequestLambda
import vip.RefreshSchemesCoroutine
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.android.billingclient.api.h0_2
import com.b.R

class VipGuideActivity :
    BaseBindingDialog<VipGuideBinding, BaseViewModel>(
        R.layout.activity_vip_guide,
        BaseViewModel::class.java
    ) {

    val statusLiveData = MutableLiveData<String>()

    override fun createBindingConfig(): BindingConfig? {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

    override fun init(bundleSave: Bundle?) {
        StatusBarHelper.of(this).init()
        val productItem = UserPreferences.productItem.firstOrNull()
        if (productItem == null) {
            statusLiveData.setValue("--")
            launchUiRequest(
                RefreshSchemesCoroutine(1, null),
                LaunchRequestLambda(this@VipGuideActivity)
            )
        } else {
            // 展示月价
            showMonthlyPrice(productItem)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserPreferences.isShowVipGuide = false
    }

    /**
     * Scales the price to 30 days through a per-day rate. For example, a price of 120 over 60 days
     * gives a rate of 2 and a monthly value of 60.
     */
    fun showMonthlyPrice(productItem: ProductItem) {
        val day = 30
        val price = productItem.price
        val dayRate = price / productItem.day
        val monthly = dayRate * day
        // The result of h0_2.b(monthly) is placed between a leading " $" and a trailing "/ ".
        statusLiveData.setValue(" \$" + h0_2.b(monthly) + "/ ")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The binding's name for statusLiveData (the same LiveData).
     */
    @JvmField
    val vipStatusState: MutableLiveData<String> = statusLiveData
}
