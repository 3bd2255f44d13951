package app.model

/**
 * A check-in reward: reached on check-in [day] (100 stands for the last day of the month),
 * [state] 1 once received, and what it gives in [infoList].
 */
data class RewardItem(
    var day: Int = 0,
    var state: Int = 0,
    @JvmField var infoList: List<Info> = emptyList(),
) {
    /** One part of a reward: [type] 1 is VIP days, 2 make-up check-in cards; [count] how many. */
    data class Info(
        @JvmField var type: Int = 0,
        @JvmField var count: Int = 0,
    )

    fun hasVipReward(): Boolean = infoList.any { it.type == 1 }

    fun getVipCount(): Int = infoList.filter { it.type == 1 }.sumOf { it.count }

    fun getMcCount(): Int = infoList.filter { it.type == 2 }.sumOf { it.count }
}
