/*
 * Action that sets the owner's emptyGenreLiveData back to false.
 */
package app.viewmodel

class ResetFlagAction(private val owner: MainViewModel) : () -> Unit {
    override fun invoke() {
        owner.emptyGenreLiveData.value = false
    }
}
