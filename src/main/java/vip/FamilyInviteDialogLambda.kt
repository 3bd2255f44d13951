package vip

import app.adapter.GetMemberCoroutine
import app.adapter.IoRequestConfigurer
import app.coroutine.CoroutineLauncher
import app.model.movie.ManageFamilyActivity

/**
 * The invite dialog's confirm, once an invitation was sent: the member list (which shows the
 * invitations waiting) and the family's places are loaded again.
 */
class FamilyInviteDialogLambda(@JvmField val fragment: ManageFamilyActivity) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.loading.value = true
        CoroutineLauncher.launch(viewModel, GetMemberCoroutine(), IoRequestConfigurer(viewModel))
        viewModel.loadFamilyParams()
    }
}
