/*
 * Callback that writes the held Actor into a Bundle as a Parcelable under "bean".
 */
package app.callbacks

import app.model.Actor
import android.os.Bundle
import kotlin.jvm.internal.Lambda

class BeanBundleLambda(val bean: Actor) : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.putParcelable("bean", bean)
    }
}
