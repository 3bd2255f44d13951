/*
 * Once, after the next layout, scales an image to cover its ImageView and centers it horizontally;
 * extra height is cropped from the bottom.
 */
package app.ui3

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import kotlin.math.abs
import kotlin.math.max

class CenterCropLayoutListener(
    private val imageView: ImageView, private val imageWidth: Int, private val imageHeight: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        imageView.scaleType = ImageView.ScaleType.MATRIX
        val viewWidth = imageView.width
        val viewHeight = imageView.height
        val matrix = Matrix()
        val scale = max(viewWidth * 1F / imageWidth, viewHeight * 1F / imageHeight)
        matrix.postScale(scale, scale)
        // E.g. view 400x300, image 200x100: scale max(2,3)=3, width 600, shift left 100.
        val dx = abs(scale * imageWidth - viewWidth) / 2
        matrix.postTranslate(-dx, 0F)
        imageView.imageMatrix = matrix
    }
}
