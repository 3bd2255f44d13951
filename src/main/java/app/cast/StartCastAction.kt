/*
 * Loads the current CastManager media on the connected receiver when invoked.
 */
package app.cast

object StartCastAction : () -> Unit {
    override fun invoke() {
        CastManager.startCast()
    }
}
