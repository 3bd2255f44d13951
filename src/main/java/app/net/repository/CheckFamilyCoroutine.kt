package app.net.repository

import com.architecture.net.entity.ApiResponse

/** 家庭检查 */
class CheckFamilyCoroutine(private val joinPassword: String) : suspend () -> ApiResponse<String> {
    /**
     * The join code is passed as given; no formatting or checking happens here.
     */
    override suspend fun invoke() = AppServices.repository.checkFamily(joinPassword)
}
