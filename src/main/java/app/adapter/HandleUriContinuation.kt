/*
 * Reads a picked content URI's MIME type and size into the VideoViewModel, rejects files over 10
 * MiB with a toast and a reset, copies the content into a timestamped file in the cache directory,
 * then uploads that file through CoroutineLauncher.launchRequestOnIO. invoke is not a suspend
 * function, so the query and the copy run on the calling thread before the launch.
 * UserInfoCallback, ErrorHandler and RefreshAction are set as the upload's success, error and
 * completion handlers.
 */
package app.adapter

import android.net.Uri
import android.provider.MediaStore
import app.model.ads.MainApplication
import app.net.repository.AppServices
import app.net.repository.UploadRequest
import app.coroutine.CoroutineLauncher
import app.viewmodel.MainViewModel
import app.ui3.ToastUtils
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class HandleUriContinuation(private val viewModel: VideoViewModel, private val uri: Uri) {
    fun invoke(scope: CoroutineScope) {
        val cursor = MainApplication.instance.contentResolver.query(
            uri,
            arrayOf(MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE),
            null,
            null,
            null
        )
        // mimeType holds the MIME type, fileExtension the part after '/', and fileSizeMb the size
        // in MiB. For example, "image/png" at 5242880 bytes gives fileExtension "png", isImage true
        // and fileSizeMb 5.0.
        cursor?.use {
            it.moveToFirst()
            viewModel.mimeType = it.getString(0)
            viewModel.isImage = viewModel.mimeType.contains("image", true)
            viewModel.fileExtension = viewModel.mimeType.substring(viewModel.mimeType.indexOf('/') + 1)
            viewModel.fileSizeMb = (it.getString(1)?.toFloat() ?: 0f) / 1024f / 1024f
            LogUtils.i("isImage:${viewModel.isImage},type:${viewModel.mimeType}, size:${viewModel.fileSizeMb}")
        }
        // The limit is strict: exactly 10.0 MiB (10485760 bytes) passes, and with no cursor
        // fileSizeMb keeps whatever value it held before.
        if (viewModel.fileSizeMb > 10) {
            ToastUtils.show(
                0,
                MainViewModel.viewModel.countriesState.value.feedback_upload_file_size
            )
            viewModel.reset()
            return
        }
        val name = "feedback_${System.currentTimeMillis()}.${viewModel.fileExtension}"
        // postValue lets this run off the main thread; observers receive the URI on a later
        // main-thread dispatch.
        viewModel.coverUri.postValue(uri)
        // The internal cache directory is used when the external cache directory is null.
        val cache = MainApplication.instance.externalCacheDir ?: MainApplication.instance.cacheDir
        val result = "${cache.path}${File.separatorChar}${name}"
        val selectedFile = File(result)
        val input = MainApplication.instance.contentResolver.openInputStream(uri)
        input?.use { i ->
            BufferedOutputStream(FileOutputStream(selectedFile)).use { o ->
                val bytes = ByteArray(10240)
                var len = i.read(bytes)
                // read returns -1 at end of stream, so the loop copies chunks of up to 10240 bytes
                // until then.
                while (len > 0) {
                    o.write(bytes, 0, len)
                    len = i.read(bytes)
                }
                o.flush()
            }
        }
        CoroutineLauncher.launchRequestOnIO(
            /* scope = */ scope,
            /* asyncBlock = */ { AppServices.apiClient.request(UploadRequest(selectedFile, viewModel.mimeType)) },
            /* handler = */ null,
            /* errorCode = */ null,
            /* builderAction = */ {
                onSuccess = UserInfoCallback(viewModel)
                onError = ErrorHandler(viewModel)
                onComplete = RefreshAction(viewModel)
            })
    }
}
