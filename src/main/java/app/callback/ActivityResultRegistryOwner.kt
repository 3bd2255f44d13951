/*
 * Exposes an ActivityResultRegistry so callers can register result launchers against it.
 */
package app.callback

import androidx.activity.result.ActivityResultRegistry

/**
 * @desc ActivityResultRegistryOwner
 */
interface ActivityResultRegistryOwner {

    fun getActivityResultRegistry(): ActivityResultRegistry

}
