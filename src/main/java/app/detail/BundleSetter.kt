package app.detail

import android.os.Bundle
import app.model.Actor

/**
 * Puts the actor under "bean", the extra ActorActivity reads. Replaces any earlier value there.
 */
class BundleSetter(val actor: Actor) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("bean", actor)
    }
}
