/*
 * A completion callback that posts false to the owner's processing flag.
 */
package app.adapter


class SetLoadingFalse(private val owner: FamilyViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.processing.postValue(false)
    }
}
