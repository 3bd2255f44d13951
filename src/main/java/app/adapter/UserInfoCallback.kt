package app.adapter

import app.base.ConfigEvent
import app.model.UploadResponse
import app.ui3.ToastUtils
import util.StringUtils
import com.apkfuns.logutils.LogUtils
import com.architecture.R

/**
 * An empty url, including one from a null response, clears attachmentUrl and shows the failure toast
 * instead.
 */
class UserInfoCallback(private val owner: VideoViewModel) : Function1<UploadResponse?, Unit> {
    override fun invoke(resp: UploadResponse?) {
        LogUtils.i(resp)
        val url = resp?.url ?: ""
        owner.attachmentUrl = url
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showToast(R.string.fail)
        } else {
            owner.configEvent.setValue(ConfigEvent.Action(2))
        }
    }
}
