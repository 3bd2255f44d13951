/*
 * Ends the current cast session and stops remote playback when invoked.
 */
package app.cast

object DisconnectCastAction : () -> Unit {
    override fun invoke() {
        CastManager.disconnect(true)
    }
}
