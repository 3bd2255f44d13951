package app.filter

import app.dialog.VideoFunDialog
import bean.VideoSource

/** The player screen as told of a choice in the player's side panel (speed, quality, ...). */
interface PlayerView : VideoFunDialog.ChoiceListener {
    fun onChoiceSelected(type: String, source: VideoSource)
}
