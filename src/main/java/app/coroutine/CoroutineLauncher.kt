package app.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.net.ApiClient
import app.net.ApiException
import app.request.RequestBuilder
import com.architecture.net.entity.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs a request for a screen or a view model: the block on the IO dispatcher, its callbacks (a
 * RequestBuilder filled by the caller's config block) on the main thread. The owner decides the
 * scope: a view model's, a lifecycle owner's, a given scope, else an app-wide one.
 *
 * A block's ApiResponse is unwrapped: onSuccess gets its data (onEmpty follows for null or an
 * empty collection); a refused or failed call gets onError(code, error, message). Any other result
 * goes to onSuccess as it is. onFailure then runs whatever the outcome (the first commit's callers
 * end their loading or refreshing state there: the see-all list, the feedback history and
 * messages), and onComplete last. The `mask` arguments of the
 * Java callers are ignored.
 */
object CoroutineLauncher {

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmStatic
    fun launch(owner: Any, block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit): Job =
        start(owner, block, null, requestBuilder)

    @JvmStatic
    fun launch(owner: Any, block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit, mask: Int): Job =
        start(owner, block, null, requestBuilder)

    @JvmStatic
    fun launch(
        owner: Any,
        block: suspend () -> Any?,
        onStart: (() -> Unit)?,
        requestBuilder: (RequestBuilder.() -> Unit)?,
    ): Job = start(owner, block, onStart, requestBuilder)

    @JvmStatic
    fun launch(
        owner: Any,
        block: suspend () -> Any?,
        onStart: (() -> Unit)?,
        requestBuilder: (RequestBuilder.() -> Unit)?,
        mask: Int,
    ): Job = start(owner, block, onStart, requestBuilder)

    /** A plain coroutine in the owner's scope, on the main thread; no callbacks. */
    @JvmStatic
    fun launch(owner: Any, block: suspend CoroutineScope.() -> Unit): Job =
        scopeOf(owner).launch(Dispatchers.Main.immediate, block = block)

    /** scope.launch(context, start, block) for Java callers. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun launchRequest(owner: Any, block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit): Job =
        start(owner, block, null, requestBuilder)

    @JvmStatic
    fun launchRequest(owner: Any, block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit, mask: Int): Job =
        start(owner, block, null, requestBuilder)

    @JvmStatic
    fun launchRequest(
        owner: Any,
        block: suspend () -> Any?,
        onStart: (() -> Unit)?,
        requestBuilder: (RequestBuilder.() -> Unit)?,
        mask: Int,
    ): Job = start(owner, block, onStart, requestBuilder)

    /** [launchRequest] under the name of the default-arguments bridge a Java binding calls. */
    @JvmStatic
    @JvmName("launchRequest\$default")
    fun launchRequestDefault(
        owner: Any,
        block: suspend () -> Any?,
        onStart: (() -> Unit)?,
        requestBuilder: (RequestBuilder.() -> Unit)?,
        mask: Int,
    ): Job = start(owner, block, onStart, requestBuilder)

    @JvmStatic
    fun launchRequestOnIO(owner: Any, block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit): Job =
        start(owner, block, null, requestBuilder)

    /** [handler], when given, sees what the callbacks throw; [errorCode] is ignored. */
    @JvmStatic
    fun launchRequestOnIO(
        scope: CoroutineScope,
        block: suspend () -> Any?,
        handler: CoroutineExceptionHandler?,
        errorCode: Int?,
        requestBuilder: RequestBuilder.() -> Unit,
    ): Job = start(scope, block, null, requestBuilder, handler ?: EmptyCoroutineContext)

    /** The scope a request of [owner] runs in. */
    @JvmStatic
    fun scopeOf(owner: Any?): CoroutineScope = when (owner) {
        is ViewModel -> owner.viewModelScope
        is LifecycleOwner -> owner.lifecycleScope
        is CoroutineScope -> owner
        else -> appScope
    }

    /**
     * The one implementation behind every launcher. [onStart] runs before the builder's onStart,
     * [onDone] after its onComplete (the loading variants show and hide their loading there).
     */
    fun start(
        owner: Any?,
        block: suspend () -> Any?,
        onStart: (() -> Unit)?,
        requestBuilder: (RequestBuilder.() -> Unit)?,
        context: CoroutineContext = EmptyCoroutineContext,
        onDone: (() -> Unit)? = null,
    ): Job {
        val builder = RequestBuilder()
        requestBuilder?.invoke(builder)
        return scopeOf(owner).launch(Dispatchers.Main.immediate + context) {
            onStart?.invoke()
            builder.onStart?.invoke()
            var failure: Throwable? = null
            val result = try {
                withContext(builder.dispatcher ?: Dispatchers.IO) { block() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failure = e
                null
            }
            try {
                if (failure != null) fail(builder, ApiClient.toApiException(failure), null) else deliver(builder, result)
            } finally {
                builder.onFailure?.invoke()
                builder.onComplete?.invoke()
                onDone?.invoke()
            }
        }
    }

    private fun deliver(builder: RequestBuilder, result: Any?) {
        if (result !is ApiResponse<*>) return succeed(builder, result)
        if (result.isSuccess) return succeed(builder, result.data)
        val error = result.error?.let(ApiClient::toApiException) ?: ApiException(result.code, result.msg)
        fail(builder, error, result.msg)
    }

    @Suppress("UNCHECKED_CAST")
    private fun succeed(builder: RequestBuilder, data: Any?) {
        (builder.onSuccess as ((Any?) -> Any?)?)?.invoke(data)
        if (data == null || (data is Collection<*> && data.isEmpty())) builder.onEmpty?.invoke()
    }

    private fun fail(builder: RequestBuilder, error: ApiException, message: String?) {
        builder.onError?.invoke(error.code, error, message ?: error.message ?: "")
    }
}
