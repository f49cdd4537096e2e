/*
 * A modal view that, on construction, resolves a ReduxStore through the network client and
 * attaches a ThreeDsWebView built from it to the controller. The store is obtained through a
 * read-only property delegate whose KProperty comes from the companion's delegates array.
 */
package unnamed

import android.view.ViewGroup
import com.ixratia.wheely.R
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ThreeDSecureView(
    container: ViewGroup,
    val client: NetworkClient,
) : ModalView(container, null, R.layout.view_common_three_d_secure) {

    init {
        val store = ReadOnlyProperty<Any, ReduxStore> { _, _ ->
            val kClass = ReduxStore::class
            // A type listed in providedTypes is requested through a qualified binding key; any
            // other type is requested directly by its class.
            val binding =
                if (BindingRegistry.providedTypes.contains(kClass)) {
                    val key = BindingKeys.create(
                        ReducerAction3::class.java,
                        ReduxStore::class.java,
                        ScopeQualifier.of(ScopeMarker::class)
                    )
                    BindingRef.Provided(key)
                } else BindingRef.Simple(
                    kClass
                )
            client.request(
                binding
            ).get() as ReduxStore
        }
        // The delegate has no cache, so each getValue call would issue a fresh request; it is read
        // once here.
        controller.attach(
            ThreeDsWebView(
                context,
                store.getValue(this, delegates[0]),
                SelectorFunction2(1)
            )
        )
    }

    override fun networkClient(): NetworkClient {
        return client
    }

    companion object {
        @JvmField
        val delegates: Array<KProperty<*>> = arrayOf(
            Reflection.property1(
                PropertyReference1Impl(
                    ThreeDSecureView::class.java,
                    "store",
                    "getStore()Lcom/ixratia/core/redux/Store;",
                    0
                )
            )
        )
    }
}
