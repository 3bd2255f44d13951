package app.net.repository

import app.model.ConfigInfo
import com.architecture.net.entity.ApiResponse

/** The search screen's hot words and hint. */
class SearchHotsRequest : suspend () -> ApiResponse<ConfigInfo> {
    override suspend fun invoke() = AppServices.repository.getSearchHots()
}
