/*
 * Inflates one of two layouts depending on `landscape`. In landscape it is a full-height, undimmed
 * panel anchored to the right edge with a right-side animation and hidden system bars; otherwise
 * it is a full-width sheet along the bottom. The layout gets the dialog itself as `data`, plus a
 * title string and the shared `MainViewModel`.
 */
package app.dialog

import android.os.Bundle
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog.BaseDialog
import app.base.BindingConfig
import app.viewmodel.MainViewModel
import com.architecture.R.style
import com.b.BR
import com.b.R.layout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * `landscape` drives every geometry choice passed to `BaseDialog`. Height is `MATCH_PARENT` with
 * `Gravity.END` when true, and `WRAP_CONTENT` with `Gravity.BOTTOM` when false.
 */
class CastDialog(
    val landscape: Boolean = false,
    val title: String? = null,
    @JvmField
    val resultCallback: (() -> Boolean)? = null,
    @JvmField
    val dismissCallback: (() -> Unit)? = null
): BaseDialog<ViewDataBinding?>(
    if (landscape) layout.dialog_google_cast_landscape else layout.dialog_google_cast,
    width = ViewGroup.LayoutParams.MATCH_PARENT,
    height = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = if (landscape) Gravity.END else Gravity.BOTTOM,
    dimAmount = 0f
) {

    override fun getAnimationStyle(): Int {
        return if (landscape) style.RightDialogAnimation else style.BottomDialogAnimation
    }

    override fun createBindingConfig(): BindingConfig {
        // A null title is bound as an empty string, so the layout's title variable never receives
        // null.
        val titleValue = title ?: ""
        return BindingConfig(BR.data, this).add(
            BR.title, titleValue
        ).add(
            BR.defaultVM, MainViewModel.viewModel
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The base call runs first, so the dialog and its window exist before the insets
        // controller is requested from them.
        super.onActivityCreated(savedInstanceState)
        if (landscape) {
            dialog?.window?.apply {
                val keyboardController = WindowCompat.getInsetsController(this, decorView)
                val sdkInt = Build.VERSION.SDK_INT
                // Status and navigation bars are hidden only in landscape, so the side panel can
                // cover the full screen height.
                keyboardController.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

}
