/*
 * Stand-in for the app's own API server (see StubServer.kt): start-up and config calls. The face
 * setting decides config/init: face B answers {isB:true, mod:<texts archive>, e}, face A
 * {isB:false}. The texts archive is a zip made on the fly whose entry mod_t holds strings.json.
 */
package server

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ConfigRoutes {

    fun register(server: AppServer) = with(server) {
        get("config/init") { modInfo(server, faceB = server.face.equals("B", ignoreCase = true)) }

        // The archive address for a language, whatever the face (the language screens ask for it).
        // A language's archive is static/mod/<lang>.zip (the app adds ?e=<version> to the address).
        get("config/mod") { call ->
            val lang = call.param("lang")?.takeIf { it.matches(Regex("[A-Za-z_-]{1,10}")) }
            modInfo(server, faceB = true, lang) + ("isB" to server.face.equals("B", ignoreCase = true))
        }

        get("config/campaign") { if (server.face.equals("B", ignoreCase = true)) server.settings.campaign else 0 }

        get("config/items") { call ->
            val types = call.require("types").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            server.catalogue.configItems(types)
        }

        get("config/item") { call ->
            val type = call.require("type")
            val key = call.param("key")
            server.catalogue.configItems(listOf(type)).firstOrNull { key == null || it.get("key")?.asString == key }
                ?: throw ApiError(1404, "no such config item")
        }

        get("static/mod.zip") { call ->
            RawAnswer("application/zip", textsArchive(server.catalogue.strings(call.param("lang"))),
                mapOf("X-Config-Version" to (call.param("e") ?: "")))
        }

        get("static/mod/*") { call ->
            RawAnswer("application/zip", textsArchive(server.catalogue.strings(call.path.substringAfterLast('/').removeSuffix(".zip"))),
                mapOf("X-Config-Version" to (call.param("e") ?: "")))
        }

        post("log/event") { call ->
            server.state.events.add(mapOf("name" to call.require("name"), "params" to call.param("params"),
                "owner" to call.owner.key, "time" to System.currentTimeMillis()))
            true
        }
    }

    private fun modInfo(server: AppServer, faceB: Boolean, lang: String? = null): Map<String, Any?> = mapOf(
        "isB" to faceB,
        "mod" to if (!faceB) null else server.baseUrl + AppServer.API + (lang?.let { "static/mod/$it.zip" } ?: "static/mod.zip"),
        "e" to server.settings.configE,
    )

    /** A zip with one entry, mod_t: the texts as UTF-8 JSON. */
    fun textsArchive(json: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("mod_t"))
            zip.write(json.toByteArray(Charsets.UTF_8))
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }
}
