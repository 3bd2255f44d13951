/*
 * An item-click callback for VideoServerDialog that asks the dialog's view model to switch to the
 * tapped source through the player's fab menu, then closes the dialog.
 */
package app.dialog

import android.view.View
import app.filter.PlayerActivity
import app.model.bean.EpisodeBean

class PlayerSwitchCallback(
    private val dialog: VideoServerDialog
) : (View, EpisodeBean?, Int) -> Unit {

    override fun invoke(p1: View, p2: EpisodeBean?, position: Int) {
        val activity = dialog.activity as PlayerActivity
        activity.binding?.fabMenu?.let { menu ->
            dialog.viewModel?.selectSource(menu, position)
        }
        dialog.dismiss()
    }
}
