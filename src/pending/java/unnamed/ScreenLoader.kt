/*
 * Subscribes a ScreenHost to a ReduxStore from the injection container on each resume and, on
 * pause, calls the function that subscription returned.
 */
package unnamed

import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf

internal class ScreenLoader(private val host: ScreenHost) : LifecycleCallbacks {

    /**
     * A no-op until the first resume, so an early pause does nothing. Each resume overwrites it
     * with the newest subscription's function.
     */
    private var onReady: () -> Unit = { }

    override fun onPause2() = onReady()
    override fun onDestroy() { }

    override fun onResume2() {
        val resolver = Injection.container.resolver()
        val storeClass = ReduxStore::class
        // Classes registered with type arguments are looked up by their full type.
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
            DependencyKey.ByType(
                TypeKeys.parameterized(
                    StoreBinding::class.java,
                    ReduxStore::class.java,
                    KTypeProjection.invariant(typeOf<AppState>())
                )
            )
        } else {
            DependencyKey.ByClass(storeClass)
        }
        // The unchecked cast expects the container to hold a ReduxStore for this key.
        val store = (resolver as Component).request(key).get() as ReduxStore<ScreenHost, *, *>
        onReady = store.subscribe(host)
    }
}
