package app.request;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The callbacks of one request, set by the caller's config block and run on the main thread by
 * the launchers (app.coroutine.CoroutineLauncher): onStart, then onSuccess(data) and onEmpty when
 * the data is null or empty, or onError(code, error, message); then onFailure and onComplete,
 * whatever the outcome.
 *
 * Written in Java on purpose: onSuccess is a raw Function1, so Kotlin callers may set a handler
 * typed for their data ((UserInfo?) -> Unit, (List&lt;ProductItem&gt;?) -> Unit, ...) or an
 * untyped lambda, whose parameter is then Any?.
 */
public class RequestBuilder {

    @SuppressWarnings("rawtypes")
    private Function1 onSuccess;
    private Function3<? super Integer, ? super Throwable, ? super String, Unit> onError;
    private Function0<Unit> onStart;
    private Function0<Unit> onComplete;
    private Function0<Unit> onEmpty;
    private Function0<Unit> onFailure;
    private CoroutineContext dispatcher;

    /** Gets the response's data (which may be null). */
    @SuppressWarnings("rawtypes")
    public Function1 getOnSuccess() {
        return onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public void setOnSuccess(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }

    /*
     * Other spellings of onSuccess that the shrunk callers set: afterRequest (the check-in model),
     * block (the family and subscription models) and request (the e-mail screen).
     */
    @SuppressWarnings("rawtypes")
    public Function1 getAfterRequest() {
        return onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public void setAfterRequest(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public Function1 getBlock() {
        return onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public void setBlock(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public Function1 getRequest() {
        return onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public void setRequest(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }

    /** Gets the code, the error and the message of a failed request; none of them is null. */
    public Function3<? super Integer, ? super Throwable, ? super String, Unit> getOnError() {
        return onError;
    }

    public void setOnError(Function3<? super Integer, ? super Throwable, ? super String, Unit> onError) {
        this.onError = onError;
    }

    /** The call form of setOnError. */
    public void onError(Function3<? super Integer, ? super Throwable, ? super String, Unit> onError) {
        this.onError = onError;
    }

    public Function0<Unit> getOnStart() {
        return onStart;
    }

    public void setOnStart(Function0<Unit> onStart) {
        this.onStart = onStart;
    }

    /** Runs last, whatever the outcome. */
    public Function0<Unit> getOnComplete() {
        return onComplete;
    }

    public void setOnComplete(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }

    /** Runs after onSuccess when the data is null or an empty collection. */
    public Function0<Unit> getOnEmpty() {
        return onEmpty;
    }

    public void setOnEmpty(Function0<Unit> onEmpty) {
        this.onEmpty = onEmpty;
    }

    /**
     * Runs when the request has ended, whatever the outcome, before onComplete. The first commit's
     * callers that set it hide a loading or refreshing state there (SeeAllActivity's list, the
     * feedback history, the feedback messages); the (code, error, message) handlers go to onError.
     */
    public Function0<Unit> getOnFailure() {
        return onFailure;
    }

    public void setOnFailure(Function0<Unit> onFailure) {
        this.onFailure = onFailure;
    }

    /** onSuccess under the other names some callers use: onResult, beans and ioBlock. */
    @SuppressWarnings("rawtypes")
    public Function1 getOnResult() {
        return onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public void setOnResult(Function1 onResult) {
        this.onSuccess = onResult;
    }

    @SuppressWarnings("rawtypes")
    public Function1 getBeans() {
        return onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public void setBeans(Function1 beans) {
        this.onSuccess = beans;
    }

    @SuppressWarnings("rawtypes")
    public Function1 getIoBlock() {
        return onSuccess;
    }

    @SuppressWarnings("rawtypes")
    public void setIoBlock(Function1 ioBlock) {
        this.onSuccess = ioBlock;
    }

    /** onComplete under the name the live channel list uses: runs once the request has ended. */
    public Function0<Unit> getOnProgress() {
        return onComplete;
    }

    public void setOnProgress(Function0<Unit> onProgress) {
        this.onComplete = onProgress;
    }

    /** Where the request's block runs; null (the default) means the IO dispatcher. */
    public CoroutineContext getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(CoroutineContext dispatcher) {
        this.dispatcher = dispatcher;
    }
}
