package app.feed

import app.model.CategoryItem
import kotlinx.coroutines.CoroutineScope

internal class TabUpdateCoroutine(private val owner: FeedPresenter, private val tab: CategoryItem) : suspend (CoroutineScope) -> Unit {
    /**
     * The tab is stored first, so the reload asks for the new selection.
     */
    override suspend fun invoke(scope: CoroutineScope) { owner.bean = tab; owner.refresh(false) }
}
