package app.net.repository

/** 视频提醒新消息数量 */
class VideoReminderNewCountCoroutine {
    /**
     * Each call fetches the new-reminder count with type always set to 1.
     */
    suspend operator fun invoke() = AppServices.repository.getVideoReminderNewCount(type = 1)
}
