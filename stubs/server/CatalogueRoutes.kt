/*
 * Stand-in for the app's own API server (see StubServer.kt): the catalogue calls, answered from
 * catalogue.json.
 */
package server

import com.google.gson.JsonObject

object CatalogueRoutes {

    fun register(server: AppServer) = with(server) {
        get("catalog/countries") { server.catalogue.list("countries") }

        // The category tab's rows (BannerInfo): per video kind a group header (viewType 2, keyed by
        // the kind, one per tab: Movies, TV shows), then each genre as an entry (viewType 1, type the
        // kind). Genre ids start at 101: FilterActivity preselects a category only for ids of 100 and up. all=false would leave out genres the catalogue marks as hidden; it marks none.
        get("catalog/genres") { call ->
            val all = call.param("all")?.toBoolean() ?: true
            val genres = server.catalogue.list("genres").filter { all || it.asJsonObject.get("hidden")?.asBoolean != true }
            listOf("Movie" to "Movies", "TV" to "TV shows").flatMap { (kind, name) ->
                val header = JsonObject().apply {
                    addProperty("id", 0); addProperty("title", name); addProperty("key", kind)
                    addProperty("viewType", 2); addProperty("type", kind)
                }
                listOf(header) + genres.map { g ->
                    g.asJsonObject.deepCopy().apply { addProperty("viewType", 1); addProperty("type", kind) }
                }
            }
        }
    }
}
