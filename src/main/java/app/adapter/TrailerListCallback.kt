/*
 * The first invite becomes the selected member. Only when the owner flag is true are the remaining
 * invites published as members, along with the number of VIP seats left.
 */
package app.adapter

import app.model.FamilyInvite
import app.viewmodel.UserPreferences
import kotlin.math.max

class TrailerListCallback(private val owner: FamilyViewModel2) : Function1<List<FamilyInvite>?, Unit> {
    override fun invoke(familyInvites: List<FamilyInvite>?) {
        owner.selectedMember.postValue(if (familyInvites == null) null else familyInvites.firstOrNull())
        if (owner.owner.getValue() == true) {
            val rest = if (familyInvites == null) null else familyInvites.drop(1)
            owner.members.postValue(rest)
            // For example, 5 VIP seats and 3 remaining members give 2. More members than seats
            // clamps to 0, and a null list counts as zero members.
            val n = max(0, UserPreferences.familyVipMemberCount - (rest?.size ?: 0))
            owner.memberCount.postValue(n)
        }
    }
}
