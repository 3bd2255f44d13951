package activity.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.g_2

class OpenDocumentContract : ActivityResultContract<Array<String>, Uri?>() {
    override fun createIntent(context: g_2, input: Array<String>): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
    }

    override fun getSynchronousResult(
        context: g_2,
        input: Array<String>
    ): ActivityResultContract.SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any result code other than RESULT_OK yields null, even if an intent came back.
        val data = intent.takeIf { resultCode == Activity.RESULT_OK }
        return data?.data
    }
}
