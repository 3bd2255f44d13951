/*
 * Fetches an image response on the IO dispatcher once the dialog's content is bound, and shows it
 * in the pasteIcon view. The body's stream is decoded into a Bitmap and handed to the shared Coil
 * image loader, which puts it into that view after the progress bar has been hidden. The binding
 * config exposes emailLiveData and MainViewModel to the layout.
 */
package app.dialog

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.net.repository.CaptchaContinuation
import app.ui.binding.EditorBinding
import app.ui3.ImageLoaderHelper
import app.viewmodel.MainViewModel
import app.dialog.BaseDialog
import coil.request.ImageRequest
import com.b.R
import app.base.BindingConfig
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 发送邮件 DialogFragment
 */
class EmailCodeDialog(@JvmField val onResultListener: ((String) -> Unit)? = null) :
    BaseDialog<EditorBinding>(R.layout.dialog_send_email_code, -1, 0, 0, 0, 80, true, 0.0f) {
    @JvmField
    val emailLiveData = MutableLiveData<String>()

    /**
     * Registers the dialog itself and the shared MainViewModel as layout variables, so layout
     * expressions can reach emailLiveData.
     */
    override fun createBindingConfig(): BindingConfig {
        val config = BindingConfig(17, this)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        // 在 IO 线程加载验证码图片，加载完成后隐藏进度并显示图片
        lifecycleScope.launch {
            // A null response, body, stream or view at any step leaves the progress bar or image
            // as they are, with no error shown.
            val aggregate = withContext(Dispatchers.IO, CaptchaContinuation(2, null)) as Response<*>?
            if (aggregate != null) {
                val body = aggregate.body() as ResponseBody?
                if (body != null) {
                    val inputStream: InputStream? = body.source().inputStream()
                    if (inputStream != null) {
                        // The bar hides once a stream exists, even if decoding then yields no
                        // bitmap.
                        this@EmailCodeDialog.binding?.progressBar?.visibility = View.GONE
                        val imageView = this@EmailCodeDialog.binding?.pasteIcon
                        if (imageView != null) {
                            // Decoding has to finish before the body is closed below, because the
                            // stream reads straight from the body's source.
                            val bitmap = BitmapFactory.decodeStream(inputStream)
                            ImageLoaderHelper.imageLoader.enqueue(
                                ImageRequest.Builder(imageView.context)
                                    .data(bitmap)
                                    .target(imageView)
                                    .build()
                            )
                        }
                    }
                    // Runs whenever a body exists, even when no stream or view was available.
                    body.close()
                }
            }
        }
    }
}
