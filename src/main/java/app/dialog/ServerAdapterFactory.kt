/*
 * Builds a new DialogVideoAdapter on each call, for use as a lazy initializer.
 */
package app.dialog

import app.ui.adapter3.DialogVideoAdapter

object ServerAdapterFactory : () -> DialogVideoAdapter {
    override fun invoke(): DialogVideoAdapter {
        return DialogVideoAdapter()
    }
}
