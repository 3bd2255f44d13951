package app.feed

import app.ui.MainActivity
import app.ui2.NoticeDialogFragment

/**
 * Face B's notice: a config notice (key to value) shows the notice dialog when its show_type
 * fits; a null map shows nothing. Face A's FragmentSyncListener does the same.
 */
internal class MapToggle(private val activity: MainActivity) : (Map<String, String>?) -> Unit {
    override fun invoke(notice: Map<String, String>?) {
        notice?.let { NoticeDialogFragment.show(activity.supportFragmentManager, it) }
    }
}
