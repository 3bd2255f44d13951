package app.model.ads

import android.os.Bundle

/**
 * Puts a picture's url into the extras bundle under the key PreviewPictureActivity reads.
 */
class UrlBundleWriter(private val url: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(PreviewPictureActivity.KEY_URL, url)
    }
}
