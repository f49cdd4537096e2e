package unnamed

import java.lang.reflect.Proxy

/**
 * Listeners of one interface type. Calling a method on proxy calls it on every listener added, in
 * the order they were added.
 */
class CallbackHolder<T : Any>(type: Class<T>) {
    private val listeners = ArrayList<T>()

    @Suppress("UNCHECKED_CAST")
    val proxy: T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
        if (method.declaringClass == Any::class.java) {
            when (method.name) {
                "equals" -> self === args?.get(0)
                "hashCode" -> System.identityHashCode(self)
                else -> "CallbackHolder.proxy(${type.name})"
            }
        } else {
            for (listener in listeners.toList()) method.invoke(listener, *(args ?: emptyArray()))
            null
        }
    } as T

    fun add(listener: T) {
        listeners.add(listener)
    }

    fun attach(listener: T) = add(listener)

    fun remove(listener: T) {
        listeners.remove(listener)
    }
}

/** lazy without synchronisation, for values only read on the main thread. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The listener a view holder tells when it is shown and hidden: it logs the screen by name. */
fun RideSheetListener(holder: BaseViewHolder): RideSheetListener = object : RideSheetListener {
    override fun onShow() = Logger.d("Screen shown: ${holder.name}")

    override fun onHide() = Logger.d("Screen hidden: ${holder.name}")
}
