/*
 * Requests one page of movies filtered by genre, keyword, region, year, language and sort order
 * via safeApiCall.
 */
package app.net.repository

suspend fun Repository.getMovies(
    genreId: Int?,
    keyword: String?,
    region: String?,
    year: String?,
    language: String?,
    sortOrder: String?,
    pageIndex: Int,
    pageSize: Int
) = safeApiCall {
    service.getMovies(genreId, keyword, region, year, language, sortOrder, pageIndex, pageSize)
}
