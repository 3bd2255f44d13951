/*
 * Does nothing for a null list. Otherwise it reads the "client_num" entry into the stored family
 * VIP member count and posts a rebuilt max-member tip to the owner.
 */
package app.adapter

import app.model.ReminderItem
import app.viewmodel.UserPreferences
import app.util.EmailValidator

class ClientNumberHandler(
    private val owner: FamilyViewModel,
) : (List<*>?) -> Unit {
    override fun invoke(p1: List<*>?) {
        p1?.let {
            val map = ReminderItem.toKeyValueMap(it)
            UserPreferences.instance.familyVipMemberCount =
                EmailValidator.parseInt(map["client_num"])
            owner.maxMemberTip.postValue(FamilyViewModel.buildMaxMemberTip())
        }
    }
}
