/*
 * Names each tab of a TabLayoutMediator from a title list by position. Both mode branches set the
 * same text, so mode does not change the result.
 */
package app.callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleBinder(
    val titles: ArrayList<String>,
    val mode: Int = 0
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (mode) {
            0 -> {
                // The list needs at least position + 1 titles, or the lookup throws
                // IndexOutOfBoundsException.
                tab.setText(titles[position])
            }
            else -> {
                tab.setText(titles[position])
            }
        }
    }
}
