package com.architecture.net.entity

/**
 * The envelope every answer of the app's server comes in: `{"code":0,"msg":"ok","data":...}`.
 * Code 0 is a success; any other code is the server's refusal, and [msg] says why. Responses made
 * on this side for a failed call also carry the [error] (an app.net.ApiException); Gson neither
 * reads nor writes it.
 */
open class ApiResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    open val data: T? = null,
) {
    @Transient
    var error: Throwable? = null

    open val isSuccess: Boolean get() = code == 0 && error == null

    override fun toString(): String = "ApiResponse(code=$code, msg=$msg, data=$data)"
}
