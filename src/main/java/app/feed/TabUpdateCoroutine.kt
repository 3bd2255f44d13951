package app.feed

import app.model.CategoryItem

internal class TabUpdateCoroutine(private val owner: CategoryPageFragment, private val tab: CategoryItem) {
    /**
     * The tab is stored first, so updateTabs and renderTabs see the new selection.
     */
    suspend fun run() { owner.bean = tab; owner.refresh(false) }
}
