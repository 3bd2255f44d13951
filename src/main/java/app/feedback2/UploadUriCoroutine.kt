/*
 * Attaches a picked file to feedback: reads its MIME type and byte size from the content resolver
 * into the view model, stops with a toast above 10 MB, copies the content to a timestamped cache
 * file, then uploads it. The query has to come first because the size check, the file name and the
 * upload all read the fields it writes. A successful upload stores the returned URL and posts a
 * config event, an error clears screenshotUri, and completion hides loading.
 */
package app.feedback2

import android.net.Uri
import app.net.repository.AppServices
import app.net.repository.UploadRequest
import app.model.UploadResponse
import app.ui3.ToastUtils.show as toast
import app.ui3.ToastUtils.show as toastRes
import app.model.ads.MainApplication
import app.base.ConfigEvent
import com.a.R
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import request.launchRequestOnIO
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import com.architecture.R as ArchitectureR

class UploadUriCoroutine(private val viewModel: FeedbackViewModel,private val uri: Uri):suspend (CoroutineScope)->Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null cursor, mimeType, fileExtension and fileSizeMb keep their previous values.
        MainApplication.instance.contentResolver.query(uri, arrayOf("mime_type", "_size"), null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            viewModel.mimeType = cursor.getString(0)
            viewModel.isImage = viewModel.mimeType.startsWith("image", true)
            // The extension is the part after '/', so image/png gives png; with no '/', indexOf is
            // -1 and the whole type is kept.
            viewModel.fileExtension = viewModel.mimeType.substring(viewModel.mimeType.indexOf('/') + 1)
            // _size is in bytes, so 5242880 gives 5.0; a null size counts as 0.
            viewModel.fileSizeMb = (cursor.getString(1)?.toFloat() ?: 0f) / 1024F / 1024F
            LogUtils.i("isImage:${viewModel.isImage},type:${viewModel.mimeType}, size:${viewModel.fileSizeMb}")
        }

        // The test is strictly greater, so exactly 10 MB passes; loading is hidden here because no
        // request is launched to hide it.
        if (viewModel.fileSizeMb > 10f) {
            toastRes(R.string.toast_upload_file_size)
            viewModel.hideLoading()
            return
        }
        viewModel.screenshotUri.value = uri

        val name = "feedback_${System.currentTimeMillis()}.${viewModel.fileExtension}"
        // Falls back to the internal cacheDir when externalCacheDir is null.
        val path = (MainApplication.instance.externalCacheDir ?: MainApplication.instance.cacheDir).path + File.separatorChar + name
        val file = File(path)
        MainApplication.instance.contentResolver.openInputStream(uri)?.use { input ->
            BufferedOutputStream(FileOutputStream(file)).use { output ->
                val buffer = ByteArray(10 * 1024)
                var read = input.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                while (read > 0) {
                    output.write(buffer, 0, read)
                    read = input.read(buffer)
                }
                output.flush()
            }
        }

        scope.launchRequestOnIO({ AppServices.instance.send(UploadRequest(file, viewModel.mimeType)) }, null, null) {
            onSuccess = { it: UploadResponse? ->
                LogUtils.i(it)
                val url = it?.url ?: ""
                viewModel.attachmentUrl = url
                if (url.isBlank()) {
                    toastRes(ArchitectureR.string.fail)
                } else {
                    viewModel.configEvent.value = ConfigEvent.Action(2)
                }
            }
            onError = { _, _, msg ->
                toast(0, msg)
                viewModel.screenshotUri.value = null
            }
            onComplete = {
                viewModel.hideLoading()
            }
        }
    }
}
