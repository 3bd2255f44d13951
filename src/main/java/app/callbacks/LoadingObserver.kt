package app.callbacks

import androidx.lifecycle.Observer
import app.filter.SubjectActivity

/** Shows the subject screen's refresh spinner while its details load. */
class LoadingObserver(val activity: SubjectActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding?.swipeRefresh?.isRefreshing = value
    }
}
