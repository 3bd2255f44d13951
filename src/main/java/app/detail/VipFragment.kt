/*
 * Subscription-plan tab that binds its view model, a plan adapter and the shared MainViewModel
 * into the layout. It loads products when the view model holds none.
 */
package app.detail

import app.entity.ProductItem
import android.os.Bundle
import com.app.R
import app.ui.adapter2.VipSchemeAdapter
import app.viewmodel.MainViewModel
import app.feedback2.SubscriptionViewModel
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.base.FragmentHost
import app.databinding.FragmentVipBinding

class VipFragment : BaseBindingFragment<FragmentVipBinding, SubscriptionViewModel>(R.layout.fragment_vip_a, SubscriptionViewModel::class.java) {

    /**
     * Tapping a plan in the adapter stores it as the view model's selectedProduct.
     */
    val actionHandler = VipSchemeAdapter { product: ProductItem ->
        this@VipFragment.viewModel.selectedProduct.value = product
    }

    override fun createBindingConfig(): BindingConfig? {
        // Each number is a binding variable id, paired with the object the layout reads for it.
        val cfg = BindingConfig(17, this)
        cfg.add(44, viewModel)
        cfg.add(3, actionHandler)
        cfg.add(16, MainViewModel.viewModel)
        return cfg
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val vm = viewModel
        val prods = vm.products.value
        // Products are fetched only when the list is null or empty, so a view model that already
        // holds them skips the reload when views are rebuilt.
        if (prods == null || prods.isEmpty()) {
            vm.loadProducts()
        }
    }

    /** The screen hosting this tab, when it is one of the app's FragmentHost screens. */
    val ownerActivity: FragmentHost<*, *>?
        get() = activity as? FragmentHost<*, *>

    /** The model typed as this screen's own, for Java callers. */
    fun getSubscriptionViewModel(): SubscriptionViewModel = viewModel
}
