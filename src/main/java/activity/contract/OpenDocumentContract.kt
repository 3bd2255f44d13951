/*
 * Builds an ACTION_OPEN_DOCUMENT intent that accepts any type but passes the given MIME types as
 * an extra, and reads the picked document's URI back. No result is ever available without
 * launching.
 */
package activity.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

class OpenDocumentContract : ActivityResultContract<Array<String>, Uri?>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): ActivityResultContract.SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // takeIf drops the intent for any result code other than RESULT_OK, so a cancelled pick
        // yields null.
        val data = intent.takeIf { resultCode == Activity.RESULT_OK }
        return data?.data
    }
}
