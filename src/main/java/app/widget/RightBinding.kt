package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The row of the exit dialog (dialog_exit) that only users without VIP see; ExitDialogBinding
 * shows or hides it from the user's VIP state. It holds nothing of its own.
 */
class RightBinding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
