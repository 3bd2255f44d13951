/*
 * Holds optional filters fixed; each call with a page and size fetches that page of matching
 * movies from the repository.
 */
package app.net.repository

/** 按筛选条件分页获取影片 */
class FlowMoviesCoroutine(
    private val categoryId: Int?,
    private val region: String?,
    private val year: String?,
    private val genre: String?,
    private val sort: String?,
    private val keyword: String?
) {
    suspend operator fun invoke(page: Int, size: Int) =
        AppServices.repository.getFlowMovies(categoryId, region, year, genre, sort, keyword, page, size)
}
