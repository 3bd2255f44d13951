package app.model.ads

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ui3.ImageLoaderHelper
import coil.request.ImageRequest

/**
 * Shows one picture (a web url or a picked content uri) full screen on black; a tap closes it.
 * The url comes in the extra [KEY_URL] (written by [start] or [UrlBundleWriter]).
 */
class PreviewPictureActivity : AppCompatActivity() {

    companion object {
        const val KEY_URL = "url"

        fun start(context: Context, url: String?) {
            val intent = Intent(context, PreviewPictureActivity::class.java)
            val bundle = Bundle()
            UrlBundleWriter(url ?: "").invoke(bundle)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setBackgroundColor(Color.BLACK)
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        val url = intent.getStringExtra(KEY_URL)
        // An empty or missing url leaves the screen black; the tap still closes it.
        if (!url.isNullOrEmpty()) {
            ImageLoaderHelper.imageLoader.enqueue(ImageRequest.Builder(this).data(url).target(imageView).build())
        }
    }
}
