/*
 * On success, ignores the result and refreshes user info, finishing the screen through
 * CrFinishLambda.
 */
package app.core

import app.settings.SetAccountScreen
import app.viewmodel.MainViewModel

class CrRequestLambda( private val owner: SetAccountScreen) : (Any) -> Unit {
    override fun invoke(it: Any) {
                MainViewModel.viewModel.refreshUserInfo(CrFinishLambda(owner))
    }
}
