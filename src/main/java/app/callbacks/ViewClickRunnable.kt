/*
 * Calls performClick on the preview activity's adState view twice when the binding is present; a
 * null binding or view skips both calls.
 */
package app.callbacks

import app.filter.PreviewDetailActivity
import app.ui.binding.ListScreenBinding2

class ViewClickRunnable(val model: PreviewDetailActivity) : Runnable {
    override fun run() {
        (model.binding as ListScreenBinding2?)?.adState?.performClick()
        (model.binding as ListScreenBinding2?)?.adState?.performClick()
    }
}
