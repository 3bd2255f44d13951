/*
 * Writes the stored feedback id and state into an argument Bundle under fixed keys.
 */
package feedback

import android.os.Bundle

class FeedbackBundleWriter(private val feedbackId: Int, private val feedbackState: Int) :
	(Bundle) -> Unit {
	override fun invoke(args: Bundle) {
		args.putInt("feedbackId", feedbackId)
		args.putInt("feedbackState", feedbackState)
	}
}
