package activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * An {@link ActivityResultContract} to start an activity for result. The {@code input} type is
 * the {@link Intent} to launch.
 * <p>
 * The output type is the {@code resultCode} returned from the started
 * activity and the {@link Intent} that the result was returned in.
 */
class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        // The caller's intent is launched as given, with nothing added.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The code and intent pass through unparsed, so callers check RESULT_OK themselves.
        return ActivityResult(resultCode, intent)
    }
}
