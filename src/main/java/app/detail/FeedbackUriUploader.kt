/*
 * Uploads a user-picked content URI as feedback. It reads the MIME type and size through the
 * content resolver and stores them on the feedback activity. Files over 10 MB are rejected.
 * Otherwise the content is copied into a cache file and sent from the IO scope. A non-blank
 * returned URL is posted as a message that is flagged as an image or not, and the activity's
 * pending state is cleared on rejection and when the request completes.
 */
package app.detail

import android.net.Uri
import app.model.ads.MainApplication
import app.feedback.FeedbackActivity2
import app.net.repository.AppServices
import app.net.repository.UploadRequest
import app.ui3.ToastUtils
import com.a.R
import com.apkfuns.logutils.LogUtils
import request.launchRequestOnIO
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class FeedbackUriUploader(
	private val scope: CoroutineScope,
	private val viewModel: FeedbackActivity2,
	private val uri: Uri
) {
	fun upload() {
		val cursor = MainApplication.instance.contentResolver.query(uri, arrayOf("mime_type", "_size"), null, null, null)
		cursor?.use {
			it.moveToFirst()
			// Columns come back in projection order, with mime_type at index 0 and _size at index
			// 1.
			viewModel.mimeType = it.getString(0)
			viewModel.isImage = viewModel.mimeType.contains("image", ignoreCase = true)
			// The extension is the text after the slash; for example, image/png gives png.
			viewModel.fileExtension = viewModel.mimeType.substring(viewModel.mimeType.indexOf('/') + 1)
			val sizeStr = it.getString(1)
			// Bytes become MB through two divisions by 1024, so 5242880 bytes gives 5.0, and a
			// null size counts as 0.
			val size = (sizeStr?.toFloat() ?: 0f) / 1024 / 1024
			viewModel.fileSizeMb = size
			LogUtils.i("isImage:${viewModel.isImage},type:${viewModel.mimeType}, size:$size")
		}
		// Size is in MB; larger files are rejected
		if (viewModel.fileSizeMb > 10f) {
			ToastUtils.show(R.string.toast_upload_file_size)
			viewModel.clearPending()
			return
		}
		// The timestamp keeps each cache file name distinct between uploads.
		val name = "feedback_" + System.currentTimeMillis() + "." + viewModel.fileExtension
		// Falls back to the internal cache dir when external storage is not available.
		val dir = MainApplication.instance.externalCacheDir ?: MainApplication.instance.cacheDir
		val file = File(dir.path + File.separatorChar + name)
		// Copy the picked content into a local cache file before uploading
		MainApplication.instance.contentResolver.openInputStream(uri)?.use { input ->
			BufferedOutputStream(FileOutputStream(file)).use { output ->
				val buffer = ByteArray(10240)
				var len = input.read(buffer)
				// read returns -1 at the end of the stream, which ends the loop.
				while (len > 0) {
					output.write(buffer, 0, len)
					len = input.read(buffer)
				}
				output.flush()
			}
		}
		scope.launchRequestOnIO({ AppServices.send(UploadRequest(file, viewModel.mimeType)) }, null, null) {
			onSuccess = { it: app.model.UploadResponse? ->
				LogUtils.i(it)
				if (it?.url?.isNotBlank() == true) {
					// The upload is posted as a message whose image flag comes from the MIME type
					// check.
					viewModel.sendMessage(null, it?.url, viewModel.isImage)
				} else {
					ToastUtils.show(com.architecture.R.string.fail)
				}
			}
			onError(ErrorLogHandler)
			// Clears the pending state once the request completes.
			onComplete = { viewModel.clearPending() }
		}
	}
}
