/*
 * Family management screen that lists members. Each row binds a FamilyInvite, shows its 1-based
 * position, and sends taps on its status view to an ActionClickListener built with code 4, this
 * activity and that member. On start the screen logs an event and raises the view model's loading
 * flag. It then launches the member request and loads the family parameters.
 */
package app.model.movie

import android.os.Bundle
import app.ui.adapter2.ActionClickListener
import app.base.BindingConfig
import app.model.FamilyInvite
import app.family.FamilyDissolveDialog
import app.family.FamilyQuitDialog
import app.request.launchRequest
import app.ui.binding.SortBinding
import app.ui.binding.MembershipBaseBinding
import app.ui.util.bar
import app.ext.setThrottledClickListener
import app.ui.util.simpleAdapter
import app.ui2.BaseBindingDialog
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.adapter.FamilyViewModel2
import app.adapter.GetMemberCoroutine
import app.adapter.IoRequestConfigurer
import com.b.R

class ManageFamilyActivity :
    BaseBindingDialog<MembershipBaseBinding, FamilyViewModel2>(
        R.layout.activity_manage_family,
        FamilyViewModel2::class.java
    ) {

    var quitDialog: FamilyQuitDialog? = null
    var dissolveDialog: FamilyDissolveDialog? = null

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(44, viewModel)
            add(16, MainViewModel.viewModel)
        }
    }

    override fun init(bundleSave: Bundle?) {
        bar { build() }
        EventTracker.logEvent("manage_family", null)
        binding?.apply {
            memberList.simpleAdapter<FamilyInvite, SortBinding>(
                R.layout.item_family_member
            ) { model, position ->
                model ?: return@simpleAdapter
                setItem(model)
                setViewModel(MainViewModel.viewModel)
                // The position is 0-based, so the first member shows as "1.".
                tipView.text = "${position + 1}."
                statusView.setThrottledClickListener(
                    500,
                    ActionClickListener(4, this@ManageFamilyActivity, model)
                )
            }
        }
        viewModel.apply {
            // Loading is raised before the member request starts, and IoRequestConfigurer is given
            // the view model.
            loading.setValue(true)
            launchRequest(
                GetMemberCoroutine(1, null),
                IoRequestConfigurer(this)
            )
            loadFamilyParams()
        }
    }

}
