/*
 * Shows a NoticeDialogFragment through the host's fragment manager for each non-null map it
 * receives. A null map is ignored.
 */
package app.detail

import app.feedback.MainActivity
import app.ui2.NoticeDialogFragment

internal class FragmentSyncListener(
    val host: MainActivity,
) : Function1<Map<*, *>?, Unit> {

    override fun invoke(it: Map<*, *>?) {
        it?.let {
            NoticeDialogFragment.Launcher.show(host.supportFragmentManager, it)
        }
    }

}
