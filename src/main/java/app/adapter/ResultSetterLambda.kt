/*
 * Stores each FamilyCapacity it receives as the check-in view model's checkInState value.
 */
package app.adapter

import app.model.FamilyCapacity

class ResultSetterLambda(private val viewModel: CheckInViewModel) :
    Function1<FamilyCapacity, Unit> {
    override fun invoke(capacity: FamilyCapacity) {
        viewModel.checkInState.value = capacity
    }
}
