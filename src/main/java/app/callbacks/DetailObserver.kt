package app.callbacks

import androidx.lifecycle.Observer
import app.filter.SubjectActivity
import model.DetailState

/** Once the subject's details are in, the loading state ends. */
class DetailObserver(val activity: SubjectActivity) : Observer<DetailState?> {
    override fun onChanged(value: DetailState?) {
        if (value != null) activity.loadingState.value = false
    }
}
