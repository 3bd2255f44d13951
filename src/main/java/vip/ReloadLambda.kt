/*
 * Callback that asks the VIP activity's view model to refresh.
 */
package vip

import app.model.movie.VipActivity

class ReloadLambda(
    @JvmField val owner:VipActivity) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.refresh()
    }
}
