package app.model

import com.google.gson.annotations.SerializedName

/**
 * The check-in state the server answers a check-in with: [count] is how many make-up check-in
 * cards the user has, [capacity] how many days of this month are checked in. The check-in screen
 * shows the two as "times" and "MC" ([max] is the cards under the name its binding reads).
 */
data class FamilyCapacity(
    var count: Int = 0,
    @SerializedName("days") var capacity: Int = 0,
) {
    val max: Int get() = count
}
