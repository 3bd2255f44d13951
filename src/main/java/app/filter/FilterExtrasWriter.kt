package app.filter

import android.os.Bundle
import app.model.BannerInfo

/**
 * Fills the extras FilterActivity reads: the banner under "bean". A null bean writes nothing, so
 * FilterActivity falls back to a default BannerInfo (as FilterActivity.Launcher.start does).
 */
class FilterExtrasWriter(private val bean: BannerInfo?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bean?.let { bundle.putParcelable("bean", it) }
    }
}
