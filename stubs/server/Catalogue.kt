/*
 * Stand-in for the app's own API server (see StubServer.kt): the data it serves, read from
 * catalogue.json and strings.json on the class path (server/), or from the folder set by the
 * system property server.data.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class Catalogue(private val data: JsonObject, private val dataDir: File?) {

    /** A top-level list of catalogue.json ("countries", "genres", "config", ...); empty if absent. */
    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray()

    /** The config items whose type is one of [types]. */
    fun configItems(types: Collection<String>): List<JsonObject> =
        list("config").map { it.asJsonObject }.filter { it.get("type")?.asString in types }

    /**
     * The app's texts as JSON: strings.json, with the entries of strings-<lang>.json over it when
     * there is one (an untranslated text stays English).
     */
    fun strings(lang: String?): String {
        val base = read(dataDir, "strings.json") ?: error("strings.json missing")
        val local = lang?.takeIf { it.matches(Regex("[A-Za-z_-]+")) }?.let { read(dataDir, "strings-${it.lowercase()}.json") }
            ?: return base
        val texts = JsonParser.parseString(base).asJsonObject
        JsonParser.parseString(local).asJsonObject.entrySet().forEach { (key, value) -> texts.add(key, value) }
        return texts.toString()
    }

    companion object {
        fun load(dataDir: File?): Catalogue {
            val text = read(dataDir, "catalogue.json") ?: error("catalogue.json missing")
            return Catalogue(JsonParser.parseString(text).asJsonObject, dataDir)
        }

        private fun read(dataDir: File?, name: String): String? {
            if (dataDir != null) return File(dataDir, name).takeIf { it.isFile }?.readText()
            return Catalogue::class.java.getResourceAsStream("/server/$name")?.use { it.readBytes().toString(Charsets.UTF_8) }
        }
    }
}
