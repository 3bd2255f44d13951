/*
 * Publishes the received family info to the owner's LiveData and also stores it as
 * UserPreferences.familyParam.
 */
package app.adapter

import app.model.FamilyInfo
import app.viewmodel.UserPreferences

class SettingsUpdater(private val owner: FamilyViewModel2) : Function1<FamilyInfo, Unit> {
    override fun invoke(familyInfo: FamilyInfo) {
        owner.familyInfo.postValue(familyInfo)
        UserPreferences.familyParam = familyInfo
    }
}
