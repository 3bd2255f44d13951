/*
 * Receives Coil load results for a cover binding. Placeholder and error drawables go straight into
 * the avatar view. A loaded image larger than maxSize on either side is redrawn as a bitmap scaled
 * down to fit, keeping its aspect ratio.
 */
package app.home

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.ui.binding.ShapedCoverBinding
import coil.target.Target
import kotlin.math.max

class ScaledImageTarget(
    val binding: ShapedCoverBinding,
    val maxSize: Int
) : Target {

    override fun onError(errorDrawable: Drawable?) {
        binding.avatar.setImageDrawable(errorDrawable)
    }


    override fun onStart(placeholderDrawable: Drawable?) {
        binding.avatar.setImageDrawable(placeholderDrawable)
    }

    override fun onSuccess(drawable: Drawable) {
        val width = drawable.intrinsicWidth.toFloat()
        val height = drawable.intrinsicHeight.toFloat()
        val scaleX = width / maxSize
        val scaleY = height / maxSize
        // For example, maxSize 200 with an 800x400 image gives a scale of 4, so the result is a
        // 200x100 bitmap.
        val scale = max(scaleX, scaleY)
        // 超出最大尺寸时按比例缩小
        if (scale > 1f) {
            val bitmap = drawable.toBitmap(
                (width / scale).toInt(),
                (height / scale).toInt()
            )
            binding.avatar.setImageBitmap(bitmap)
        } else {
            binding.avatar.setImageDrawable(drawable)
        }
    }
}
