/*
 * Implements OnDeleteTaskListener with every callback left empty, for callers needing none.
 */
package video

import com.common.m3u8.OnDeleteTaskListener

class EmptyDeleteTaskListener : OnDeleteTaskListener {
    override fun onStart() {}
    override fun onSuccess() {}
    override fun onFail() {}
    override fun onError(e: Throwable?) {}
}
