package activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * Describes how an input of type [I] is turned into an [Intent] and how the returned
 * result code and data are parsed into an output of type [O].
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Creates the intent to launch for the given input.
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Parses the result code and the returned intent into the output.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is available without launching anything, or null to launch.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? {
        // The default never answers synchronously, so every launch goes through createIntent and
        // parseResult. Subclasses override this to skip the launch when the answer is already
        // known.
        return null
    }

    /**
     * Holds a result that is available without launching an activity.
     *
     * @param <T> The type of the result
     */
    class SynchronousResult<T>(val value: T)
}
