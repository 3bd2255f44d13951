package app.net.repository

import app.model.CategoryItem
import com.architecture.net.entity.ApiResponse

/** The home tabs of face B; [id] names the tab set. */
class GetTabsCoroutine(private val id: Int) : suspend () -> ApiResponse<List<CategoryItem>> {
    override suspend fun invoke() = AppServices.repository.getTabs(id)
}
