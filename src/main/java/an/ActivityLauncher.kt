/*
 * Kotlin extension that opens the download tabs screen from any Context.
 */
package an

import android.content.Context
import app.download.DownloadItem

fun Context.launch(position: Int, m3u8: DownloadItem?) {
    AN.Launcher.start(
        position,
        this,
        m3u8
    )
}
