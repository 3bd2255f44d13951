package app.model

/**
 * A family member or invitation in the family screen: the member's [email], the family's
 * invitation [code], and [state] 0 while the invitation waits for confirmation.
 */
data class FamilyInvite(
    var id: Int = 0,
    var email: String? = null,
    var code: String? = null,
    var state: Int = 0,
)
