package app.callbacks

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import app.filter.SubjectActivity
import app.ui.binding.MainScreenBinding2

/** Paints the subject screen's title bar with each background it is given. */
class BackgroundObserver(val activity: SubjectActivity) : Observer<Drawable?> {
    override fun onChanged(value: Drawable?) {
        (activity.binding as MainScreenBinding2?)?.clRoot?.background = value
    }
}
