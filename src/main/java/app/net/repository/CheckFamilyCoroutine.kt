package app.net.repository

/** 家庭检查 */
class CheckFamilyCoroutine(private val phone: String) {
    /**
     * The phone is passed as given; no formatting or checking happens here.
     */
    suspend operator fun invoke() = AppServices.repository.checkFamily(phone)
}
