package app.compat

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/** Content provider queries that answer null instead of throwing when the provider refuses. */
object ContentQuery {
    fun query(resolver: ContentResolver, uri: Uri, projection: Array<String>): Cursor? =
        try {
            resolver.query(uri, projection, null, null, null)
        } catch (e: RuntimeException) {
            null
        }
}
