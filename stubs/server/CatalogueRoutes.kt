/*
 * Stand-in for the app's own API server (see StubServer.kt): the catalogue calls, answered from
 * catalogue.json.
 */
package server

object CatalogueRoutes {

    fun register(server: AppServer) = with(server) {
        get("catalog/countries") { server.catalogue.list("countries") }

        // all=false would leave out genres the catalogue marks as hidden; it marks none.
        get("catalog/genres") { call ->
            val all = call.param("all")?.toBoolean() ?: true
            server.catalogue.list("genres").filter { all || it.asJsonObject.get("hidden")?.asBoolean != true }
        }
    }
}
