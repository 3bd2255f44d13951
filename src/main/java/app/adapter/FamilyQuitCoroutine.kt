/*
 * Sends a QuitFamilyRequest for the stored family id, returning the raw result.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.QuitFamilyRequest

class FamilyQuitCoroutine(
    private val familyId: Int,
) {
    suspend fun quit(): Any? = AppServices.request(QuitFamilyRequest(familyId))
}
