/*
 * Shows an actor's name in the player banner's expandable view right away, then posts
 * BannerTitleIndentRunnable to that view; a null actor or binding does nothing.
 */
package app.callbacks

import app.model.Actor
import app.filter.PlayerActivity

class TitleUpdateLambda(val owner: PlayerActivity) : Function1<Actor?, Unit> {
    override fun invoke(actor: Actor?) {
        actor ?: return
        val banner = owner.binding?.banner ?: return
        val label = actor.name
        val view = banner.expandableView
        view.text = label
        val callback = BannerTitleIndentRunnable(banner, actor)
        view.post(callback)
    }
}
