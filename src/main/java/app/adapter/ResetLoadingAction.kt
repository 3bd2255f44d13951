/*
 * Completion callback that posts false to the owner's loading LiveData.
 */
package app.adapter

class ResetLoadingAction(
    private val owner: FamilyViewModel2,
) : () -> Unit {
    override fun invoke() {
        owner.loading.postValue(false)
    }
}
