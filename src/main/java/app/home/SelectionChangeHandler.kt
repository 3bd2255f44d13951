/*
 * Turns a tab click into a selection change on a FilterTabAdapter and then reports the selected
 * index to onSelect.
 */
package app.home

import android.view.View

class SelectionChangeHandler(private val adapter: FilterTabAdapter, private val onSelect: (Int) -> Unit) : Function3<View?, Pair<String, String>?, Int, Unit> {
    override fun invoke(p1: View?, p2: Pair<String, String>?, p3: Int) {
        p2?.let {
            val oldIndex = adapter.selectedIndex
            // Re-clicking the current tab skips the refresh, but onSelect is still called.
            if (p3 != oldIndex) {
                adapter.selectedIndex = p3
                // The old and new tabs are both rebound so the enabled state moves from one to the
                // other.
                adapter.notifyItemChanged(oldIndex)
                adapter.notifyItemChanged(adapter.selectedIndex)
            }
            onSelect.invoke(adapter.selectedIndex)
        }
    }
}
