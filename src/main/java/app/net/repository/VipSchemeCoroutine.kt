package app.net.repository

/** VIP 套餐方案 */
class VipSchemeCoroutine(private val forceRefresh: Boolean) {
    /**
     * The Boolean becomes an int flag: true sends 1, false sends 0.
     */
    suspend operator fun invoke() =
        AppServices.repository.getVipScheme(if (forceRefresh) 1 else 0)
}
