/*
 * Coroutine context element, looked up through its companion Key, that can carry the dispatcher
 * which CoroutinesRoom.execute prefers over the database's own executors.
 */
package androidx.room

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class TransactionElement : CoroutineContext.Element {
    private var interceptor: ContinuationInterceptor? = null

    val transactionDispatcher: ContinuationInterceptor?
        get() = interceptor

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key

    companion object Key : CoroutineContext.Key<TransactionElement>
}
