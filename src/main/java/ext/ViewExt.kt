package ext

import android.view.View
import app.util.ViewUtils

/** Receiver form of [ViewUtils.setVisible]: VISIBLE for true, GONE for false. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)
