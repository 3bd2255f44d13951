/*
 * Fixes a cast name; each call fetches one page of that cast's videos.
 */
package app.net.repository

/** 演员影片列表（分页） */
class VideosByCastCoroutine(private val cast: String) {
    suspend operator fun invoke(page: Int, size: Int) =
        AppServices.repository.getVideosByCast(cast, page, size)
}
