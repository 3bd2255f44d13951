/*
 * Builds a new FunLiveAdapter on each call, for use as a lazy initializer.
 */
package app.dialog

import app.ui.adapter3.FunLiveAdapter

internal object LiveAdapterFactory : () -> FunLiveAdapter {
    override fun invoke(): FunLiveAdapter {
        return FunLiveAdapter()
    }
}
