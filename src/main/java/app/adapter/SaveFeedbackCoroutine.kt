/*
 * Reads the owner's current keyword, video URL, attachment URL and image flag, using empty strings
 * for unset keyword and URL values. It submits these with the rating, category and source id
 * through AppServices.saveFeedback and returns that result.
 */
package app.adapter

import app.net.repository.AppServices

class SaveFeedbackCoroutine(
    private val owner: VideoViewModel,
    private val rating: Int?,
    private val category: Int?,
    private val sourceId: Int?
) {
    suspend operator fun invoke(): Any? {
        val keyword = owner.keywordLive.value ?: ""
        val videoUrl = owner.urlLive.value ?: ""
        val attachmentUrl = owner.attachmentUrl
        val isImage = owner.isImage
        return AppServices.saveFeedback(keyword, videoUrl, attachmentUrl, isImage, rating, category, sourceId)
    }
}
