package util

import androidx.lifecycle.LifecycleOwner
import app.util.CoroutineUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs block in the owner's lifecycle scope, on the main thread; cancelled when it is destroyed. */
fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = CoroutineUtil.launch(owner, block = block)
