package app.feed

import app.model.MovieInfo
import kotlin.jvm.internal.Lambda

// 列表页数据回调：第一页替换列表（带横幅、热门文字行），之后的页追加
internal class RequestOnIoLambda1(private val presenter: CategoryPageFragment) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val videos = (data as List<*>?).orEmpty().filterIsInstance<MovieInfo>()
        // Plain videos are shown as the clickable movie cells (viewType 3).
        videos.forEach { if (it.viewType == 0) it.viewType = 3 }
        val rows = if (presenter.currentPage <= 1) {
            listOfNotNull(presenter.bannerItem, presenter.recommendItem.takeIf { it.viewType == 5 && presenter.tabIndex != 1 }) + videos
        } else {
            presenter.itemsLiveData.value.orEmpty() + videos
        }
        presenter.itemsLiveData.value = rows
        // A short page is the last one.
        presenter.hasMore.value = videos.size >= CategoryPageFragment.PAGE_SIZE
        presenter.isEmpty.value = rows.isEmpty()
    }
}
