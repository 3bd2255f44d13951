package app.model

/**
 * The family plan's limits (UserPreferences.familyParam): how many more times the user may join
 * or buy a family plan, and when the current plan ends (epoch millis, 0 for none).
 */
data class FamilyInfo(
    var remainJoinCount: Int = 0,
    var endDate: Long = 0L,
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(FamilyInfo::class.java)
    }
}
