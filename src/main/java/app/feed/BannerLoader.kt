/*
 * Requests banners for the presenter's current genre id; throws when the presenter has no bean
 * yet.
 */
package app.feed

import app.net.repository.AppServices
import app.net.repository.BannerRequest

/**
 * 轮播图
 */
class BannerLoader (private val fragment: FeedPresenter){
    suspend fun getBanners(): Any? {
        val bean = fragment.bean!!
        return AppServices.api.request(BannerRequest(bean.genreId))
    }
}
