/*
 * Uploads content picked by uri for a feedback message. It reads the MIME type and size into
 * fields on the activity, rejects content over 10 MB, copies the bytes into a cache file, then
 * runs the upload request on IO. A returned url is passed to submitFeedback with the image flag;
 * the size rejection and request failures hide the loading state.
 */
package feedback

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore.MediaColumns
import app.model.ads.MainApplication
import app.viewmodel.MainViewModel
import app.model.UploadResponse
import app.net.repository.AppServices
import app.net.repository.UploadRequest
import request.launchRequestOnIO
import app.ui3.ToastUtils.showToast
import com.apkfuns.logutils.LogUtils
import com.architecture.R
import feedback2.FeedbackMsgActivity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

suspend fun uploadUriHandler(scope: CoroutineScope, feedbackActivity: FeedbackMsgActivity, uri: Uri) {
	val resolver: ContentResolver = MainApplication.instance.contentResolver
	// Reads the MIME type and the size (in MB) of the picked content.
	val cursor = resolver.query(
		uri,
		arrayOf(MediaColumns.MIME_TYPE, MediaColumns.SIZE),
		null,
		null,
		null,
	)
	// With no cursor, mimeType, fileExtension, fileSizeMb and isImage keep their earlier values on
	// the activity.
	if (cursor != null) {
		cursor.use {
			cursor.moveToFirst()
			feedbackActivity.mimeType = cursor.getString(0)
			feedbackActivity.isImage = feedbackActivity.mimeType.startsWith("image", true)
			// Takes the text after the first '/', so image/png gives png; with no '/', indexOf
			// gives -1 and the whole type is kept.
			feedbackActivity.fileExtension = feedbackActivity.mimeType.substring(
				feedbackActivity.mimeType.indexOf(
					'/',
				).plus(1),
			)
			// SIZE is in bytes, so 5242880 bytes gives 5.0; a null size counts as 0.
			feedbackActivity.fileSizeMb =
				(cursor.getString(1)?.toFloat() ?: 0f) / 1024.0f / 1024.0f
			LogUtils.i("isImage:" + feedbackActivity.isImage + ",type:" + feedbackActivity.mimeType + ", size:" + feedbackActivity.fileSizeMb)
		}
	}
	// Files larger than 10 MB are rejected.
	if (feedbackActivity.fileSizeMb > 10.0f) {
		showToast(0, MainViewModel.viewModel.countriesState.value.feedback_upload_file_size)
		feedbackActivity.hideLoading()
		return
	}
	// The timestamp sets each upload's file name apart; the external cache dir is used unless it
	// is null, then the internal one.
	val file = "feedback_" + System.currentTimeMillis() + "." + feedbackActivity.fileExtension
	val file2 = File(
		(MainApplication.instance.externalCacheDir ?: MainApplication.instance.cacheDir).path + File.separatorChar + file,
	)
	MainApplication.instance.contentResolver.openInputStream(uri)
		?.use { inputStream ->
			val ref: File = file2
			val output: OutputStream = BufferedOutputStream(FileOutputStream(ref))
			output.use {
				// Copies in 10240-byte chunks until read returns -1 or 0.
				val buf = ByteArray(5 * 2048)
				var length: Int
				while (inputStream.read(buf).also { length = it } > 0) {
					output.write(buf, 0, length)
				}
				output.flush()
			}
		}
	launchRequestOnIO(scope, {
		AppServices.apiClient.execute(UploadRequest(file2, feedbackActivity.mimeType))
	}, null, null) {
		onSuccess = mObserver@{ data: UploadResponse? ->
			LogUtils.i(data)
			val data2 = data?.url
			// A missing or blank url shows a failure toast and returns without hiding loading
			// here.
			if (data2.isNullOrBlank()) {
				showToast(R.string.fail)
				return@mObserver Unit
			}
			feedbackActivity.submitFeedback(null, data2, feedbackActivity.isImage)
		}
		onError(ErrorToastHandler)
		onFailure = {
			feedbackActivity.hideLoading()
		}
	}
}
