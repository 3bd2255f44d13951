package app.model

/** The check-in state: [count] is how many make-up check-in cards the user has. */
data class FamilyCapacity(
    var count: Int = 0,
)
