package app.net.repository

import app.model.UploadResponse
import com.architecture.net.entity.ApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

suspend fun Repository.upload(file: File, mimeType: String?): ApiResponse<UploadResponse> = safeApiCall {
    val type = mimeType?.toMediaTypeOrNull()
    val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type))
    service.upload(part, mimeType?.toRequestBody("text/plain".toMediaTypeOrNull()))
}

/**
 * Uploads a picked attachment ([file], a copy in the cache) with its MIME type ([mimeType], e.g.
 * "image/png"); the answer carries the url the file can be fetched from.
 */
class UploadRequest(private val file: File, private val mimeType: String?) : suspend () -> ApiResponse<UploadResponse> {
    override suspend fun invoke() = AppServices.repository.upload(file, mimeType)
}
