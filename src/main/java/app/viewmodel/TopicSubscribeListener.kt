/*
 * Completion listener for a topic subscription: it logs whether the Firebase task succeeded and
 * passes that same result to the optional callback.
 */
package app.viewmodel

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TopicSubscribeListener(
    private val topic: String,
    private val callback: ((Boolean) -> Unit)?
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        LogUtils.d(
            "subscribe $topic Topic ${if (task.isSuccessful) "success" else "fail"}",
        )
        callback?.invoke(task.isSuccessful)
    }
}
