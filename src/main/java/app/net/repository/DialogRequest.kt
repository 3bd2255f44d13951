package app.net.repository

import app.model.RecommendItem
import com.architecture.net.entity.ApiResponse

/** The home dialog (recommendation) of the given [type] to show at start. */
class DialogRequest(private val type: Int) : suspend () -> ApiResponse<RecommendItem> {
    override suspend fun invoke() = AppServices.repository.getRecommendDialog(type)
}
