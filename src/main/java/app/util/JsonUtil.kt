package app.util

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * JSON through one shared Gson: the beans' JSON text, as the server sends it and the stores keep it.
 * [adapter] gives a small typed reader/writer for one bean class.
 */
object JsonUtil {
    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = JsonAdapter(type)

    @JvmStatic
    fun <T> listAdapter(type: Class<T>): JsonAdapter<T> = JsonAdapter(type)

    /** The bean in [json], or null when it is blank or not valid JSON for [type]. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = adapter(type).parse(json)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}

/** Reads and writes [type] beans, one at a time or as a JSON array. */
class JsonAdapter<T>(private val type: Class<T>) {

    /** Any value (a bean, a list of beans, a map) as JSON text. */
    fun toJson(value: Any?): String = JsonUtil.gson.toJson(value)

    /** One bean; null for blank or broken text. */
    fun parse(json: String?): T? {
        if (json.isNullOrBlank()) return null
        return try {
            JsonUtil.gson.fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** A JSON array of beans; a single object is read as a one-item list. Null for blank or broken text. */
    fun fromJson(json: String?): List<T>? {
        if (json.isNullOrBlank()) return null
        return try {
            val element = JsonParser.parseString(json)
            if (element.isJsonArray) {
                JsonUtil.gson.fromJson<List<T>>(element, TypeToken.getParameterized(List::class.java, type).type)
            } else {
                listOfNotNull(JsonUtil.gson.fromJson(element, type))
            }
        } catch (e: RuntimeException) {
            null
        }
    }

    /** The bean's JSON text, logged for the record (the callers keep failure details this way). */
    fun save(value: T?): String {
        val json = toJson(value)
        com.apkfuns.logutils.LogUtils.d(json)
        return json
    }
}
