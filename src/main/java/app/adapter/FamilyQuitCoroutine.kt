package app.adapter

import app.net.repository.AppServices
import app.net.repository.QuitFamilyRequest

class FamilyQuitCoroutine(
    private val familyId: Int,
) : suspend () -> Any? {
    /**
     * Sends a quit request for the family id given at construction.
     */
    override suspend fun invoke(): Any? = AppServices.request(QuitFamilyRequest(familyId))
}
