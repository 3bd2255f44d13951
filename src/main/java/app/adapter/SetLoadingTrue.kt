/*
 * A start callback that posts true to the owner's processing flag.
 */
package app.adapter


class SetLoadingTrue(private val owner: FamilyViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.processing.postValue(true)
    }
}
