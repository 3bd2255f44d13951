package app.utils

import android.view.View
import app.util.ViewUtils

/** Takes the view out of its parent, if it has one. */
fun View.removeSelf() {
    ViewUtils.removeFromParent(this)
}
