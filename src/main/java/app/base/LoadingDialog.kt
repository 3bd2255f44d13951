package app.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The small modal spinner that FragmentHost.showLoading puts up. It is built in code, so it needs
 * no layout. The message line is shown only when a message is given.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private val messageView: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(0xCC000000.toInt())
            }
        }
        panel.addView(ProgressBar(context))
        messageView = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(0, padding / 2, 0, 0)
        }
        panel.addView(messageView)
        setContentView(panel)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
    }

    /**
     * A null or blank message hides the message line.
     */
    fun setMessage(message: String?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
    }
}
