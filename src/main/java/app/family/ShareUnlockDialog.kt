/*
 * Non-cancelable share dialog, plus ShareHelper, which performs the share itself. With fixedWidth
 * the dialog is 304dp wide with no margin; otherwise it is full width with a 36dp margin.
 * ShareHelper.share reads the saved share text and image URL. It falls back to a text-only chooser
 * when the image URL is blank or the download coroutine throws. Otherwise it downloads the image,
 * saves it to the external cache and shares it with the text.
 */
package app.family

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import app.adapter.MovieDetailViewModel
import app.base.BindingConfig
import app.base.FragmentHost
import app.dialog.BaseDialog
import app.ui.binding.ToolbarBinding
import app.ui3.ImageLoaderHelper
import app.ui3.ToastUtils
import app.util.CoroutineUtil
import app.util.ScreenUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.apkfuns.logutils.LogUtils
import com.b.R
import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.BufferedOutputStream
import java.io.File

class ShareUnlockDialog(
    fixedWidth: Boolean = false,
) : BaseDialog<ToolbarBinding>(
    content = R.layout.dialog_share_unlock,
    width = if (fixedWidth) ScreenUtils.dpToPx(304) else ViewGroup.LayoutParams.MATCH_PARENT,
    marginLeft = if (fixedWidth) 0 else ScreenUtils.dpToPx(36),
    dimAmount = 0.7f
) {

    /** Runs once the user has shared from this dialog (the mine screen clears its first-share badge). */
    var onShared: (() -> Unit)? = null

    constructor(onShared: () -> Unit) : this() {
        this.onShared = onShared
    }

    /**
     * Looked up from the host activity on first access, so it must not be read before the dialog
     * is attached; requireActivity throws otherwise.
     */
    val viewModel by lazy { getViewModel(MovieDetailViewModel::class.java, requireActivity()) }

    override fun onPause() {
        super.onPause()
        viewModel.isAutoNext = true
    }

    override fun onResume() {
        super.onResume()
        // A user who became VIP while the dialog was in the background finds it closed on return.
        if(MainViewModel.viewModel.vipStateState.value) {
            dismiss()
        }
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        isCancelable = false
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Opens the dialog over [host] (the share tips dialog's confirm). */
        @JvmStatic
        fun show(host: FragmentHost<*, *>) {
            ShareUnlockDialog().show(host)
        }
    }

    object ShareHelper {

        /**
         * Order of checks: no share text means a toast and no share at all; text without an image
         * URL shares the text only; both present start the image path.
         */
        fun share(activity: FragmentHost<*,*>) {
            val url = UserPreferences.shareContent
            if(url.isBlank()) {
                ToastUtils.show(Toast.LENGTH_LONG, MainViewModel.viewModel.countriesState.localize().vip_dialog_share_config_download_failed)
                return
            }
            val imgUrl = UserPreferences.shareImgUrl
            if(imgUrl.isBlank()) {
                val intent:Intent = Intent(Intent.ACTION_SEND)
                intent.type = ("text/*")
                intent.putExtra(Intent.EXTRA_TEXT, url)
                activity.startActivity(Intent.createChooser(intent, "Share"))
                return
            }
            // Any exception from the image coroutine hides loading and still shares the text
            // alone, so a failed image does not block the share.
            val handler = CoroutineExceptionHandler { _, e ->
                LogUtils.w(e)
                activity.hideLoading()
                val intent: Intent = Intent(Intent.ACTION_SEND)
                intent.type = ("text/*")
                intent.putExtra(Intent.EXTRA_TEXT, url)
                val chooser = Intent.createChooser(intent,"Share")
                activity.startActivity(chooser)
            }
            CoroutineUtil.launch(activity, handler) { shareImage(activity, imgUrl, url) }

        }

        /**
         * Shows loading, downloads imgUrl through the shared Coil loader and draws the result into
         * a bitmap at the drawable's intrinsic size. It writes that bitmap as a JPEG and opens a
         * chooser carrying the file URI and the text. Paths that do not share hide loading
         * themselves.
         */
        private suspend fun shareImage(c: FragmentHost<*,*>, imgUrl: String, url: String) {
            c.showLoading()
            // 先下载图片
            val imageLoader = ImageLoaderHelper.imageLoader
            val imageRequest = ImageRequest.Builder(c).apply {
                data(imgUrl)
                listener(DownloadCallback(c))
            }.build()
            val result = imageLoader.execute(imageRequest)
            val drawable = result.drawable
            if (drawable != null) {
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                // A BitmapDrawable with a null bitmap yields no bitmap; any other drawable,
                // including vector or colour ones, is drawn to a bitmap.
                val bitmap = if (!(drawable is BitmapDrawable && drawable.bitmap == null)) {
                    drawable.toBitmap(width, height, null)
                } else {
                    null
                }
                if(bitmap != null) {
                    val loadingDialog = c.loadingDialog
                    // DownloadCallback.onError hides loading on a failed load, so this check keeps
                    // an error drawable from being shared; when loading is already gone the method
                    // ends without sharing.
                    if (loadingDialog != null && loadingDialog.isShowing) {
                        // 下载完之后将图片保存到本地cache下
                        val file = File(c.getExternalCacheDir(), "share.jpg")
                        file.outputStream().use {
                            BufferedOutputStream(it).use {
                                val quality = 100
                                bitmap.compress(Bitmap.CompressFormat.JPEG,quality, it)
                            }
                        }
                        // 调用系统分享
                        val uri = FileProvider.getUriForFile(c, "${c.packageName}.fileProvider", file)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/*"
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.putExtra(Intent.EXTRA_TEXT, url)
                        val chooser = Intent.createChooser(intent,"Share")
                        c.startActivity(chooser)
                        c.hideLoading()
                    }
                } else {
                    c.hideLoading()
                }
            } else {
                c.hideLoading()
            }
        }

        /**
         * Coil listener attached to the download; only a failed load reacts, with a toast and by
         * hiding the loading dialog.
         */
        class DownloadCallback(val host: FragmentHost<*,*>) : ImageRequest.Listener {

            override fun onCancel(request: ImageRequest) {
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                ToastUtils.show(
                    Toast.LENGTH_SHORT,
                    MainViewModel.viewModel.countriesState.localize().vip_dialog_share_image_download_failed
                )
                host.hideLoading()
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            }

            override fun onStart(request: ImageRequest) {
            }

        }

    }

}
