/*
 * Success callback that stores the received family info, including null, in
 * UserPreferences.familyParam.
 */
package app.adapter

import app.model.FamilyInfo
import app.viewmodel.UserPreferences

object FamilyInfoSaver : (FamilyInfo?) -> Unit {

    override fun invoke(familyInfo: FamilyInfo?) {
        UserPreferences.instance.familyParam = familyInfo
    }
}
