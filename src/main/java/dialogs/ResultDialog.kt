package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * A small result box: a state icon over one line of text (the feedback form's "success"). The
 * caller shows it and dismisses it; a tap outside closes it too.
 */
class ResultDialog(context: Context) : Dialog(context) {
    private val iconView = ImageView(context)
    private val titleView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    /** The text under the icon. */
    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xCC000000.toInt())
            addView(iconView)
            addView(titleView)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(content)
        setCanceledOnTouchOutside(true)
    }

    fun setStateIcon(@DrawableRes icon: Int) {
        iconView.setImageResource(icon)
    }
}
