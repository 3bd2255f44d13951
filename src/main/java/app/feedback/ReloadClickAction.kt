/*
 * Handles a tap on an avatar item on the video detail screen: a null item does nothing, otherwise
 * it shows loading and fetches the trailer URL through TrailerUrlCoroutine on the IO dispatcher.
 */
package app.feedback

import android.view.View
import app.detail.TrailerUrlCoroutine
import app.model.AvatarItem
import app.util.CoroutineUtil
import app.cancellation.AppDispatchers

class ReloadClickAction(val activity: VideoDetailActivity) : Function3<View, @ParameterName(name = "dataItem")AvatarItem?, Int, Unit> {
    override fun invoke(view: View, dataItem: AvatarItem?, position: Int) {
        val action = dataItem ?: return
        val v = activity
        v.showLoading()
        CoroutineUtil.launch(v, AppDispatchers.io) { TrailerUrlCoroutine(action, v).getTrailerUrl() }
    }
}
