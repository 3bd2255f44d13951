/*
 * Creates a new DialogVideoAdapter on each call; VideoCcDialog uses it to initialize its lazy
 * adapter.
 */
package app.dialog

import app.ui.adapter3.DialogVideoAdapter

object ObjectFactory : Function0<DialogVideoAdapter?> {

    override fun invoke(): DialogVideoAdapter? {

        return DialogVideoAdapter()

    }

}
