/*
 * Animation-finished callback that shows the view when visible is true and otherwise sets it GONE.
 */
package app.ui3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GoneAfterAnimation(
    private val view: View, private val visible: Boolean
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
