package com.sina.news.watch.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread handler that holds its owner weakly, so pending messages don't keep it alive.
 * After clearReference, or once the owner is collected, messages reach onHandleMessage with null.
 */
abstract class WeakHandler<T>(owner: T) : Handler(Looper.getMainLooper()) {
    private var reference: WeakReference<T>? = WeakReference(owner)

    abstract fun onHandleMessage(owner: T, message: Message)

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(msg: Message) {
        onHandleMessage(reference?.get() as T, msg)
    }

    fun clearReference() {
        reference?.clear()
        reference = null
    }
}
