/*
 * Builds a JSON feedback body from text, optional media and video position, and posts it with the
 * auth token and device id via safeApiCall.
 */
package app.net.repository

import org.json.JSONArray
import org.json.JSONObject

suspend fun Repository.saveFeedback(
    authToken: String,
    deviceId: String,
    feedbackContent: String,
    mediaUrl: String?,
    isImage: Boolean,
    videoId: Int?,
    seasonIndex: Int?,
    episodeIndex: Int?
) = safeApiCall {
    val jsonObj = JSONObject().apply {
        put("content", feedbackContent)
        if (!mediaUrl.isNullOrBlank()) {
            // A non-blank media URL goes in a one-element array: imgUrls for images, else
            // videoUrls.
            val key = when {
                isImage -> "imgUrls"
                else -> "videoUrls"
            }
            put(key, JSONArray().apply { put(mediaUrl) })
        }
        // Null or non-positive ids and indexes are omitted.
        if (videoId != null && videoId > 0) {
            put("videoId", videoId)
        }
        if (seasonIndex != null && seasonIndex > 0) {
            put("seasonsIndex", seasonIndex)
        }
        if (episodeIndex != null && episodeIndex > 0) {
            put("episodesIndex", episodeIndex)
        }
    }
    service.saveFeedback(authToken, jsonObj.toString(), deviceId)
}
