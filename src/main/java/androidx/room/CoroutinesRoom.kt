/*
 * Runs a Room callable either at once or on a chosen dispatcher. If the database is open and a
 * transaction is already active, the callable runs on the current thread. Otherwise it prefers a
 * TransactionElement's dispatcher from the coroutine context, then the transaction or query
 * executor.
 */
package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            // Example: with no TransactionElement and inTransaction false, the work moves to the
            // query executor.
            val continuationInterceptor = coroutineContext[TransactionElement.Key]
                ?.transactionDispatcher
                ?: if (inTransaction) db.transactionDispatcher else db.queryDispatcher
            return withContext(continuationInterceptor) {
                callable.call()
            }
        }
    }
}

/**
 * Each read wraps the executor in a new dispatcher.
 */
private val RoomDatabase.queryDispatcher get() = queryExecutor.asCoroutineDispatcher()
private val RoomDatabase.transactionDispatcher get() = transactionExecutor.asCoroutineDispatcher()
