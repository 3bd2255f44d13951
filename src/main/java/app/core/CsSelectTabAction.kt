/*
 * Any tab selection sets the attempt count to 2, and the index is ignored.
 */
package app.core

import app.settings.SetEmailScreen

class CsSelectTabAction(
    private val owner: SetEmailScreen,
) : (Int) -> Unit {

    override fun invoke(
        selected: Int,
    ) {
        owner.viewModel.attemptCount.value = 2
    }
}
