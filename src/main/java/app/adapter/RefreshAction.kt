/*
 * A callback whose only action is to hide the owner's loading indicator.
 */
package app.adapter


class RefreshAction(private val owner: VideoViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.hideLoading()
    }
}
