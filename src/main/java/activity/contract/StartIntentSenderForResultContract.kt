package activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An {@link ActivityResultContract} to launch an activity for result through an
 * {@link IntentSenderRequest}.
 * <p>
 * The {@code input} type is the {@link IntentSenderRequest}.
 * <p>
 * The {@code output} type is the {@link ActivityResult} made of the returned result code and intent.
 */
class StartIntentSenderForResultContract : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    override fun createIntent(context: ComponentActivity, input: IntentSenderRequest): Intent {
        // The request is not launched itself but wrapped as an extra of a fixed action. The action
        // and extra key strings are kept as a pair.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    /**
     * The raw result code and intent are returned without any check.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
