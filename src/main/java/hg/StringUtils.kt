package hg

import com.alibaba.fastjson.JSON
import com.apkfuns.logutils.LogUtils

/**
 * Reads the "b" extra that a push message hands to face A's main screen (a JSON payload). The
 * caller does not use the result; a text that is not JSON is logged and gives null.
 */
object StringUtils {
    @JvmStatic
    fun parse(value: String?): Any? {
        if (value.isNullOrBlank()) return null
        return try {
            JSON.parse(value)
        } catch (e: Exception) {
            LogUtils.w(e)
            null
        }
    }
}
