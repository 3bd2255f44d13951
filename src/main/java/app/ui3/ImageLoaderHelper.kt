package app.ui3

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.model.ads.MainApplication
import coil.memory.MemoryCache
import kotlin.math.abs
import kotlin.math.max

/**
 * One shared loader for the app, with its own memory cache and a disk cache under imageCache.
 */
object ImageLoaderHelper {
    private val imageLoader: f4.g_2

    init {
        val builder = f4.f_2.a_2(MainApplication.instance)
        val componentsBuilder = f4.a_2.a_3()
        componentsBuilder.e.add(g4.s_2.a_2())
        builder.e = componentsBuilder.c()
        val memoryCacheBuilder = MemoryCache.a_2(MainApplication.instance)
        memoryCacheBuilder.b = 0.1
        builder.c = lazyOf(memoryCacheBuilder.a())
        val diskCacheBuilder = h4.a_2.a_3()
        // externalCacheDir is null when shared storage is unavailable, so the internal cache dir
        // is the fallback.
        val cacheDir = MainApplication.instance.externalCacheDir ?: MainApplication.instance.cacheDir!!
        diskCacheBuilder.a = xh.b0_2.a_2.b(cacheDir.resolve("imageCache"))
        builder.d = lazyOf(diskCacheBuilder.a())
        // Adjust the default request options step by step
        builder.b = o4.c_2.a(builder.b, false, true, null, null, 32511)
        builder.b = o4.c_2.a(builder.b, false, false, null, o4.b_2.ENABLED, 24575)
        builder.b = o4.c_2.a(builder.b, false, false, o4.b_2.ENABLED, null, 28671)
        builder.b = o4.c_2.a(builder.b, true, false, null, null, 32639)
        // Any cache or component set left unset falls back to a lazily built default.
        imageLoader = f4.g_2(
            builder.a,
            builder.b,
            builder.c ?: lazy(f4.c_2(builder)),
            builder.d ?: lazy(f4.d_2(builder)),
            lazy(f4.e_2.d),
            builder.e ?: f4.a_2(),
            builder.f
        )
    }

    /**
     * A non-null placeholder makes errorDrawableRes be ignored. An errorDrawableRes of 0 counts as
     * none.
     */
    fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable?,
                  errorDrawableRes: Int?, crossfade: Boolean) {
        val builder = o4.h_2.a_2(imageView.context)
        builder.c = url
        builder.d(imageView)
        if (placeholder != null) {
            builder.E = placeholder
            builder.D = 0
            builder.G = placeholder
            builder.F = 0
        } else if (errorDrawableRes != null && errorDrawableRes != 0) {
            builder.c(errorDrawableRes)
            builder.b(errorDrawableRes)
        }
        builder.K = p4.e_2(imageView, true)
        builder.M = null
        builder.N = null
        builder.O = null
        // A duration of 0 picks the other transition instead of a crossfade.
        val duration = if (crossfade) 100 else 0
        builder.n = if (duration > 0) s4.a_2.a_3(duration, 2) else s4.c_2.a_2.a
        val request = builder.a()
        imageLoader.a(request)
    }

    /**
     * On success, the scaleType is replaced by MATRIX and the image is cropped as in
     * CenterCropLayoutListener.
     */
    fun loadImageWithPlaceholder(imageView: ImageView, url: String?, drawableResId: Int) {
        val builder = o4.h_2.a_2(imageView.context)
        builder.c = url
        builder.d(imageView)
        builder.c(drawableResId)
        builder.b(drawableResId)
        builder.K = p4.e_2(imageView, true)
        builder.M = null
        builder.N = null
        builder.O = null
        builder.e = object : o4.h_2.b_2 {
            override fun a() {}

            override fun b() {}

            override fun c(result: o4.p_2) {
                // The crop math needs a positive intrinsic size; drawables without one report -1.
                val imageWidth = result.a.intrinsicWidth
                val imageHeight = result.a.intrinsicHeight
                // Crop right away when already laid out, otherwise after the next layout pass
                if (g1.h0_2.g_2.c(imageView) && !imageView.isLayoutRequested) {
                    // Same math as CenterCropLayoutListener, so keep the two in step.
                    imageView.scaleType = ImageView.ScaleType.MATRIX
                    val viewWidth = imageView.width
                    val viewHeight = imageView.height
                    val matrix = Matrix()
                    val scale = max(viewWidth * 1F / imageWidth, viewHeight * 1F / imageHeight)
                    matrix.postScale(scale, scale)
                    val dx = abs(scale * imageWidth - viewWidth) / 2
                    matrix.postTranslate(-dx, 0F)
                    imageView.imageMatrix = matrix
                } else {
                    imageView.addOnLayoutChangeListener(CenterCropLayoutListener(
                        imageView, imageWidth, imageHeight)
                    )
                }
            }

            override fun onStart() {}
        }
        val request = builder.a()
        imageLoader.a(request)
    }
}
