/*
 * Once animations finish, visible set to true makes the view INVISIBLE; false makes it VISIBLE.
 */
package app.ui3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class InvisibleAfterAnimation(
    private val view: View, private val visible: Boolean
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        view.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }
}
