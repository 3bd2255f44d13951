package app.net.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.net.ApiException
import com.architecture.net.entity.ApiResponse
import kotlinx.coroutines.flow.Flow

/**
 * Pages one of the server's list calls: pages are numbered from 1, each load asks for the page
 * size, a failed call becomes a load error (the list's retry loads that page again) and a page
 * shorter than asked ends the list.
 */
class ApiPagingSource<T : Any>(
    private val request: suspend (page: Int, size: Int) -> ApiResponse<List<T>>,
) : PagingSource<Int, T>() {

    /** A refresh always starts again from page 1. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        val response = request(page, params.loadSize)
        if (!response.isSuccess) {
            return LoadResult.Error(response.error ?: ApiException(response.code, response.msg))
        }
        val items = response.data.orEmpty()
        val next = if (items.isEmpty() || items.size < params.loadSize) null else page + 1
        return LoadResult.Page(items, if (page > 1) page - 1 else null, next)
    }

    companion object {
        const val PAGE_SIZE = 20

        /** A flow of pages over [request]; every page, the first one too, has [pageSize] rows. */
        fun <T : Any> pages(
            pageSize: Int = PAGE_SIZE,
            request: suspend (page: Int, size: Int) -> ApiResponse<List<T>>,
        ): Flow<PagingData<T>> =
            Pager(PagingConfig(pageSize, initialLoadSize = pageSize, enablePlaceholders = false)) {
                ApiPagingSource(request)
            }.flow
    }
}
