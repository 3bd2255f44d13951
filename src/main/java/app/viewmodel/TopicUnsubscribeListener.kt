/*
 * Completion listener for a topic unsubscribe task: it logs whether unsubscribing from the topic
 * succeeded and passes the same success flag to the optional callback.
 */
package app.viewmodel

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TopicUnsubscribeListener(
    val topic: String,
    val callback: ((Boolean) -> Unit)?
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        val msg =
            "unsubscribe ".plus(topic).plus(" Topic ")
                .plus(if (task.isSuccessful) "success" else "fail")
        LogUtils.d(msg)
        callback?.invoke(task.isSuccessful)
    }
}
