/*
 * Fixes a list type; each call fetches the requested page of reminders.
 */
package app.net.repository

/** 视频提醒列表（分页） */
class VideoReminderListCoroutine(private val listType: Int) {
    suspend operator fun invoke(page: Int, size: Int) =
        AppServices.repository.getVideoReminderList(listType, page, size)
}
