package app.detail

import android.view.MotionEvent
import android.view.View
import app.dialog.VideoCcDialog

/**
 * Stands for several small callbacks at once; kind picks the branch (as CallbackDispatcher does).
 * Kind 5: the subtitle dialog's line list touch: the progress loop stops while the user holds the
 * list and starts again on release when the dialog follows the playback (loadingLiveData true).
 * Kinds 6 (face B's bottom tabs) and 8 (a loaded native ad) are left to their screens' owners.
 */
class AdLoaderAction(val target: Any, val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val dialog = target as VideoCcDialog
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dialog.handler.removeCallbacks(dialog.progressUpdater)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dialog.loadingLiveData.value == true) {
                dialog.handler.removeCallbacks(dialog.progressUpdater)
                dialog.handler.postDelayed(dialog.progressUpdater, 3000)
            }
        }
        return false
    }
}
