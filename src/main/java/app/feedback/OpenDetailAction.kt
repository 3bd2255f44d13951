/*
 * Opens the actor screen from a tap on the detail page: a null actor is ignored, otherwise
 * BundleSetter fills the extras bundle for the ActorActivity intent, which is started with no
 * options.
 */
package app.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.detail.BundleSetter
import app.model.Actor

class OpenDetailAction(val activity: VideoDetailActivity)
    : Function3<View, @ParameterName(name = "actor")Actor?, Int, Unit> {
    override fun invoke(view: View, actor: Actor?, position: Int) {
        val item = actor ?: return
        val setter = BundleSetter(item)
        ContextCompat.startActivity(activity, Intent(activity, ActorActivity::class.java).apply {
            putExtras(Bundle().apply {
                setter.invoke(this)
            })
        }, null)
    }
}
