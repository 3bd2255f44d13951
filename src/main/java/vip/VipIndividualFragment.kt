/*
 * Individual-subscription page. It binds itself, a product adapter, the activity-scoped
 * FamilyViewModel and the global MainViewModel into its layout under numeric variable ids. A
 * chosen product goes into selectedProduct, separate from the family page's selectedFamilyProduct
 * on the same shared view model.
 */
package vip

import android.os.Bundle
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.entity.ProductItem
import app.adapter.FamilyViewModel
import app.home.VipSchemeAdapter
import app.ui.binding.DetailBinding
import app.viewmodel.MainViewModel

/**
 * 个人订阅
 */
class VipIndividualFragment : BaseBindingFragment<DetailBinding, FamilyViewModel>(com.b.R.layout.fragment_vip_individual,
    FamilyViewModel::class.java)
{
    /**
     * Lazy, so requireActivity runs only once the fragment is attached; calling it earlier throws.
     */
    val activityViewModel: FamilyViewModel by lazy {
        getViewModel(FamilyViewModel::class.java, requireActivity())
    }

    override fun createBindingConfig(): BindingConfig? {
        val bindingConfig = BindingConfig(17, this@VipIndividualFragment)
        bindingConfig.add(3, balanceObserver)
        bindingConfig.add(44, activityViewModel)
        bindingConfig.add(16, MainViewModel.viewModel)
        return bindingConfig
    }

    /**
     * Its lambda reads activityViewModel only on selection, after attachment.
     */
    @JvmField
    val balanceObserver = VipSchemeAdapter({ productItem: ProductItem ->
            activityViewModel.selectedProduct.postValue(productItem)
    })


    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding
    }
}
