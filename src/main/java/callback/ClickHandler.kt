package callback

import android.view.View

/**
 * The click listener a binding gives its views: a click calls listener.onClick with the id the
 * binding chose for that view, so one binding method can serve all its clickable views.
 */
class ClickHandler(private val listener: ClickListener, private val id: Int) : View.OnClickListener {

    interface ClickListener {
        fun onClick(id: Int)
    }

    override fun onClick(v: View?) {
        listener.onClick(id)
    }
}
