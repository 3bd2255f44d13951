package app.feed

import app.model.CategoryItem

internal class TabUpdateCoroutine(private val owner: DetailOwner, private val tab: CategoryItem) {
    /**
     * The tab is stored first, so updateTabs and renderTabs see the new selection.
     */
    suspend fun run() { owner.setCurrentTab(tab); owner.updateTabs(false); owner.renderTabs() }
}
