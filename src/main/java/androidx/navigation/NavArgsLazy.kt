/*
 * Lazily builds a NavArgs object by calling the class's static fromBundle(Bundle) through
 * reflection, passing the bundle that argsProducer returns. The reflected Method is kept in a
 * file-level map keyed by class, which every instance shares. The built object is kept per
 * instance, so later reads skip both the producer and the reflection.
 */
package androidx.navigation

import android.os.Bundle
import androidx.collection.ArrayMap
import java.lang.reflect.Method
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argsProducer: () -> Bundle
) : Lazy<Args> {

    private var cachedArgs: Args? = null

    override val value: Args
        get() = cachedArgs ?: argsProducer().let { bundle ->
            var method = methodMap[navArgsClass]

            if (null == method) {
                // getMethod finds only a public fromBundle whose single parameter is Bundle; if
                // the class has none, it throws NoSuchMethodException.
                val fromBundleMethod = navArgsClass.java.getMethod("fromBundle", *methodSignature)
                methodMap[navArgsClass] = fromBundleMethod
                method = fromBundleMethod
            }

            // The receiver is null because fromBundle is static.
            method!!.invoke(null, bundle) as Args
        }.also { cachedArgs = it }

    /**
     * Stays false until value has been read once.
     */
    override fun isInitialized() = cachedArgs != null
}

private val methodSignature = arrayOf(Bundle::class.java)
private val methodMap = ArrayMap<KClass<out NavArgs>, Method>()
