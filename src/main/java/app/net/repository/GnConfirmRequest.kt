package app.net.repository

import app.model.ModInfo
import com.architecture.net.entity.ApiResponse

/**
 * Where the texts archive of the language [lang] is: {mod, e}. The trailing argument (null) is
 * ignored.
 */
class GnConfirmRequest(private val lang: String?, completion: Any? = null) : suspend () -> ApiResponse<ModInfo> {
    override suspend fun invoke() = AppServices.repository.getModConfig(lang)
}
