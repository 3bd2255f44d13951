package app.net.repository

/** 签到 */
class CheckInCoroutine(private val days: Int, private val token: String) {
    /**
     * The repository takes the token before days, the reverse of the constructor order.
     */
    suspend operator fun invoke() = AppServices.repository.checkIn(token, days)
}
