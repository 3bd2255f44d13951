/*
 * Asks for a set of runtime permissions and returns a map from each permission name to whether it
 * was granted. getSynchronousResult answers without launching when nothing needs to be asked.
 * Otherwise it returns null, and the intent from createIntent is launched. Its result is then
 * parsed from the two parallel arrays the permission screen sends back.
 */
package activity.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import compat.ActivityStarter

/**
 * Requests a list of permissions.
 * It returns a {@code Map<String, Boolean>} representing if each permission is granted or not.
 */
class RequestPermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request answers at once with an empty map, and no screen is shown.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        // A map of all true is returned only when every permission is already granted. A single
        // missing one falls through to a request for all of the inputs.
        val allGranted = input.all { ActivityStarter.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (allGranted) {
            val statuses = mutableMapOf<String, Boolean>()
            input.forEach { statuses[it] = true }
            return SynchronousResult(statuses)
        }

        return null // Request permission otherwise
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled result, a missing intent or a missing array all yield an empty map, not
        // entries set to false.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return emptyMap()

        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }

        // zip pairs by position and stops at the shorter array, so three names with two results
        // give a two-entry map. A repeated name keeps its last value.
        return permissions.zip(result).toMap()
    }
}
