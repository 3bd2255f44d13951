/*
 * Sends one HomeHotTextRequest built from the presenter's genreId; owner.bean must be set first,
 * or the !! throws.
 */
package app.feed

import app.net.repository.AppServices
import app.net.repository.HomeHotTextRequest

/**
 * 获取首页热门文字 — 单次网络请求
 */
class HomeHotTextCoroutine(private val owner: FeedPresenter) {
    suspend fun load(): Any? = AppServices.apiClient.request(HomeHotTextRequest(owner.bean!!.genreId))
}
