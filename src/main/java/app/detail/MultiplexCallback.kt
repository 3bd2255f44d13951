/*
 * Four unrelated callback interfaces are served by one class, which casts target to what each
 * callback needs. It is a View for keyboard content, a feedback activity for picked Uris, the
 * MainActivity for tab switches and a TaskCompletionSource for task continuations. Only
 * onActivityResult reads multiplexIndex. Each other method relies on target having the right type
 * and throws ClassCastException if it does not.
 */
package app.detail

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.activity.result.ActivityResultCallback
import app.cancellation.AppDispatchers
import app.feedback.FeedbackActivity2
import app.feedback.MainActivity
import com.a.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationBarView
import feedback.uploadUriHandler
import feedback2.FeedbackMsgActivity
import app.util.CoroutineUtil

// One class serving several callback roles; multiplexIndex selects the behaviour.
class MultiplexCallback(
    val target: Any,
    val multiplexIndex: Int,
) : NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Any?>,
    InputConnectionCompat.OnCommitContentListener, Continuation<Any?, Any?> {

    override fun onCommitContent(
        contentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        target as View
        var out = opts
        val android7Plus = Build.VERSION.SDK_INT >= 25
        // On API 25 and above, if the IME grants read permission, that permission is requested
        // first. If the request fails, the commit is rejected by returning false.
        if (android7Plus && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                contentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            // The caller's opts bundle is copied, not modified. The IME's wrapped content info is
            // added under the androidx extra key.
            val imeOpts = contentInfo.unwrap() as Parcelable?
            out = if (out == null) {
                Bundle()
            } else {
                Bundle(out)
            }
            out.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                imeOpts
            )
        }

        val city = ClipData(
            contentInfo.description,
            ClipData.Item(contentInfo.contentUri)
        )

        // Source 2 is ContentInfoCompat's input-method source.
        val builder = ContentInfoCompat.Builder(city, 2)

        builder.setLinkUri(contentInfo.linkUri)
        builder.setExtras(out)

        // performReceiveContent returns the part the view did not consume. So true means the view
        // took all of the content.
        return ViewCompat.performReceiveContent(target, builder.build()) == null
    }

    override fun onActivityResult(uri: Any?) {
        // Index 1 expects a FeedbackActivity2, and any other index expects a FeedbackMsgActivity.
        // A null Uri does nothing.
        when (multiplexIndex) {
            1    -> {
                target as FeedbackActivity2
                uri as Uri?
                if (uri != null) {

                    target.showLoading()
                    // The loading state is shown on the calling thread before the upload runs on
                    // the IO dispatcher.
                    CoroutineUtil.launch(target, AppDispatchers.io) { FeedbackUriUploader(this, target, uri).upload() }
                }
            }
            else -> {
                target as FeedbackMsgActivity
                uri as Uri?
                if (uri != null) {
                    target.showLoading(null, false)
                    CoroutineUtil.launch(target, AppDispatchers.io) { uploadUriHandler(this, target, uri) }
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        target as MainActivity

        // Menu items map to positions in target.fragments. Trailer is 1, vip is 2 and any other
        // item is 0.
        val newTab = when (item.itemId) {
            R.id.trailer -> 1
            R.id.vip     -> 2
            else         -> 0
        }
        // Every fragment gets its own transaction. The one at newTab is shown and resumed, and the
        // others are hidden and held at STARTED.
        if (target.currentTab != newTab) {
            target.fragments.forEachIndexed { index, fragment ->
                when (newTab) {
                    index -> {
                        target.supportFragmentManager.beginTransaction().run {
                            setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                            show(fragment)
                            commit()
                        }

                        // currentTab changes only if fragments has an entry at newTab. Otherwise
                        // every fragment ends up hidden.
                        target.currentTab = newTab
                    }

                    else  -> {
                        target.supportFragmentManager.beginTransaction().run {
                            setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                            hide(fragment)
                            commit()
                        }
                    }
                }
            }
        }
        // Returning true marks the item as selected, even when it was already the current tab.
        return true
    }

    /**
     * The task outcome is copied into the completion source, and trySet* ignores it if the source
     * is already complete. A failed or canceled task without an exception completes it with a
     * CancellationException.
     */
    override fun then(task: Task<Any?>): Any? {
        target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            target.trySetResult(task.result)
        } else if (task.exception != null) {
            target.trySetException(task.exception!!)
        } else {
            target.trySetException(java.util.concurrent.CancellationException("Task canceled"))
        }
        // The method always returns null, so the outcome reaches callers only through target.
        return null
    }
}
