/*
 * Invoking passes the stored token first and the day count second to the repository's check-in
 * call.
 */
package app.net.repository

import app.model.FamilyCapacity
import com.architecture.net.entity.ApiResponse

/** 签到 */
class CheckInCoroutine(private val days: Int, private val token: String) : suspend () -> ApiResponse<FamilyCapacity> {
    override suspend fun invoke() = AppServices.repository.checkIn(token, days)
}
