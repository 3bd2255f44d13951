package app.ui3

import android.view.View

/** A long press that does what a tap on [click] does, and consumes the press. */
class LongClickAdapter(private val click: View.OnClickListener) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        click.onClick(view)
        return true
    }
}
