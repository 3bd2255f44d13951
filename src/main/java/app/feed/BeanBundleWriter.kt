/*
 * Function object that puts a MovieInfo into a Bundle under "bean".
 */
package app.feed

import android.os.Bundle
import app.model.MovieInfo

internal class BeanBundleWriter(private val bean: MovieInfo) : (Bundle) -> Unit {
    override fun invoke(b: Bundle) { b.putParcelable("bean", bean) }
}
