/*
 * Adapts a SuspendingFactory into a one-argument function reflected as its create method; invoke
 * passes the continuation and a FactoryCreateBlock for that factory to jg.h_2.g.
 */
package app.paging

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class CoroutineCreateReference(
    factory: SuspendingFactory
) : FunctionReferenceImpl(
    1,
    factory,
    SuspendingFactory::class.java,
    "create",
    "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val factory = receiver as SuspendingFactory
        return jg.h_2.g(continuation, null, FactoryCreateBlock(factory))
    }
}
