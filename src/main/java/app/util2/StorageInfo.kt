/*
 * Reports the free and total space of the volume that holds the app's external files directory as
 * localized HTML text.
 */
package app.util2

import android.os.StatFs
import android.text.Html
import android.text.Spanned
import android.text.format.Formatter
import app.model.ads.MainApplication
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel

/**
 * 储存空间详情：可用空间、总空间
 */
object StorageInfo {
    fun getStorageInfo(): Spanned {

        val externalFilesDir = MainApplication.instance
           .getExternalFilesDir(null)

        //可用空间
        val stat = StatFs(externalFilesDir?.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        // Each size is block count times block size; 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes, which formatFileSize turns into readable units.
        val spannedAll = Formatter.formatFileSize(
            MainApplication.instance,
            totalBlocks * blockSize
        )
        val spanned = Formatter.formatFileSize(
            MainApplication.instance,
            availableBlocks * blockSize
        )

        // The template receives available space first and total second, and countriesState must be
        // non-null or the !! throws.
        return Html.fromHtml(
            LocaleUtils.format2(
                MainViewModel.viewModel.countriesState.value!!.video_download_memory,
                spanned, spannedAll
            ),
            Html.FROM_HTML_MODE_COMPACT
        )!!
    }
}
