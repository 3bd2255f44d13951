package app.feed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the link a hot-text row carries in its tag (RotatingTextView.createTextView sets it). A row
 * without a link, or a link no app can open, does nothing.
 */
class ClickAction : View.OnClickListener {
    override fun onClick(v: View) {
        val link = (v.tag as? String)?.takeIf { it.isNotBlank() } ?: return
        try {
            v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
