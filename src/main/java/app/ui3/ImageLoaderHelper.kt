/*
 * Keeps one shared Coil loader, built on first use with GIF decoding and memory and disk caches,
 * and enqueues requests that draw into an ImageView sized to that view. loadImage takes one
 * optional drawable or resource for placeholder and error and an optional crossfade.
 * loadImageWithPlaceholder, on success, scales the image to cover its view centered horizontally,
 * at once if layout is settled, else through CenterCropLayoutListener.
 */
package app.ui3

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.model.ads.MainApplication
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import kotlin.math.abs
import kotlin.math.max

object ImageLoaderHelper {
    /**
     * Built when the object is first touched, from MainApplication.instance, so that must be set
     * before any call here.
     */
    val imageLoader: ImageLoader

    init {
        val builder = ImageLoader.Builder(MainApplication.instance)
        builder.components { add(GifDecoder.Factory()) }
        val memoryCacheBuilder = MemoryCache.Builder(MainApplication.instance)
        // Caps the memory cache at a tenth of the memory Coil deems available to the app.
        memoryCacheBuilder.maxSizePercent(0.1)
        builder.memoryCache(memoryCacheBuilder.build())
        val diskCacheBuilder = DiskCache.Builder()
        // externalCacheDir is null when external storage is unavailable, so the internal cacheDir
        // is the fallback.
        val cacheDir = MainApplication.instance.externalCacheDir ?: MainApplication.instance.cacheDir!!
        diskCacheBuilder.directory(cacheDir.resolve("imageCache"))
        builder.diskCache(diskCacheBuilder.build())
        // Adjust the default request options step by step
        builder.allowRgb565(true)
        builder.diskCachePolicy(CachePolicy.ENABLED)
        builder.memoryCachePolicy(CachePolicy.ENABLED)
        builder.allowHardware(true)
        imageLoader = builder.build()
    }

    fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable?,
                  errorDrawableRes: Int?, crossfade: Boolean) {
        val builder = ImageRequest.Builder(imageView.context)
        builder.data(url)
        builder.target(imageView)
        // A given drawable wins and serves as both placeholder and error image; the resource is
        // used only without one and only when non-zero.
        if (placeholder != null) {
            builder.placeholder(placeholder)
            builder.error(placeholder)
        } else if (errorDrawableRes != null && errorDrawableRes != 0) {
            builder.placeholder(errorDrawableRes)
            builder.error(errorDrawableRes)
        }
        // Decodes at the view's size minus padding, waiting for measurement if needed.
        builder.size(ViewSizeResolver(imageView, true))
        // A crossfade of 0 turns the transition off.
        val duration = if (crossfade) 100 else 0
        builder.crossfade(duration)
        val request = builder.build()
        imageLoader.enqueue(request)
    }

    /** loadImage under the name the shorts pager uses. */
    fun load(imageView: ImageView, url: String?, placeholder: Drawable?, errorDrawableRes: Int?, crossfade: Boolean) =
        loadImage(imageView, url, placeholder, errorDrawableRes, crossfade)

    fun loadImageWithPlaceholder(imageView: ImageView, url: String?, drawableResId: Int) {
        val builder = ImageRequest.Builder(imageView.context)
        builder.data(url)
        builder.target(imageView)
        builder.placeholder(drawableResId)
        builder.error(drawableResId)
        builder.size(ViewSizeResolver(imageView, true))
        builder.listener(object : ImageRequest.Listener {
            override fun onSuccess(request: ImageRequest, result: coil.request.SuccessResult) {
                val imageWidth = result.drawable.intrinsicWidth
                val imageHeight = result.drawable.intrinsicHeight
                // Crop right away when already laid out, otherwise after the next layout pass
                if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
                    imageView.scaleType = ImageView.ScaleType.MATRIX
                    val viewWidth = imageView.width
                    val viewHeight = imageView.height
                    val matrix = Matrix()
                    // Cover-and-center math of CenterCropLayoutListener, run directly while width
                    // and height are current.
                    val scale = max(viewWidth * 1F / imageWidth, viewHeight * 1F / imageHeight)
                    matrix.postScale(scale, scale)
                    val dx = abs(scale * imageWidth - viewWidth) / 2
                    matrix.postTranslate(-dx, 0F)
                    imageView.imageMatrix = matrix
                } else {
                    // The listener detaches itself after its first layout change.
                    imageView.addOnLayoutChangeListener(CenterCropLayoutListener(
                        imageView, imageWidth, imageHeight)
                    )
                }
            }
        })
        val request = builder.build()
        imageLoader.enqueue(request)
    }
}
