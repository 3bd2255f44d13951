/*
 * Saves each fetched FamilyInfo, null included, as UserPreferences.familyParam.
 */
package app.family

import app.model.FamilyInfo
import app.viewmodel.UserPreferences

object FamilyInfoSetter : (FamilyInfo?) -> Unit {
    override fun invoke(info: FamilyInfo?) {
        UserPreferences.familyParam = info
    }
}
