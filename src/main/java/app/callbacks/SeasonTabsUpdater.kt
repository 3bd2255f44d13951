/*
 * Handles a season list on the player screen. It first attaches either a layout listener or the
 * tab-selected listener, then rebuilds the tab row with one tab per entry of the view model's
 * seasonEpisodes.
 */
package app.callbacks

import app.adapter.MovieDetailViewModel
import app.filter.PlayerActivity
import app.filter.TabLayoutLayoutListener

class SeasonTabsUpdater(val owner: PlayerActivity) : Function1<Any?, Unit> {
    override fun invoke(seasons: Any?) {
        val value = seasons as List<*>?
        if (value != null && value.isNotEmpty()) {
            // A non-zero startOffset hands the work to TabLayoutLayoutListener on the next global
            // layout; otherwise the activity's tabListener is added directly.
            if ((owner.viewModel as MovieDetailViewModel).startOffset != 0) {
                 owner.binding?.tabLayout?.viewTreeObserver?.addOnGlobalLayoutListener(TabLayoutLayoutListener(owner))
            } else {
                 owner.binding?.tabLayout?.addOnTabSelectedListener(owner.tabListener)
            }
            val fLayout = owner.binding ?: return
            // The tab count comes from the view model's value, not from the list passed in; a null
            // value leaves the tabs untouched.
            val seasons = (owner.viewModel as MovieDetailViewModel).seasonEpisodes.value ?: return
            val tab = fLayout.tabLayout
            tab.removeAllTabs()
            var index = 0
            val last = seasons.size
            while (index < last) {
                val tab2 = tab.newTab()
                val number = index + 1
                // Titles are 1-based, so three entries give "Season 1", "Season 2" and "Season 3".
                val title = "Season " + number
                tab2.setText(title)
                tab.addTab(tab2)
                index = number
            }
        }
    }
}
