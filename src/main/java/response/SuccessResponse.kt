package response

import com.architecture.net.entity.ApiResponse

/**
 * What a successful call returns once the request layer has checked the envelope (code 0).
 * Callers that only need to know whether a call went through test `is SuccessResponse`.
 */
class SuccessResponse<T>(data: T?, msg: String? = null) : ApiResponse<T>(0, msg, data)
