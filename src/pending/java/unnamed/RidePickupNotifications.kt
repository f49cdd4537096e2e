// Pending: nothing builds it (the ride screen's delivery banner; the build's RideScreen2 holds no such holder). The
// banner's state is in (MapState.detail, from ServicesMiddleware's errand offers); its showing (SwitchAction case 0,
// SwitchLambda4's DeliveryBanner/DeliveryBannerBinder/DeliveryNotificationView, NotificationLayout) and
// LambdaDispatcher3 are in no file or pending.
package unnamed

import android.view.ViewGroup
import com.ixratia.commons.ui.SwipeDismissFrameLayout
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class RidePickupNotifications(
    private val rideContext: RideContext,
    parent: ViewGroup
) {
    /**
     * The view is assigned to a non-null type, so construction throws if parent has no view with
     * this id.
     */
    val pickupTopNotifications: SwipeDismissFrameLayout = parent.findViewById(
        R.id.pickup_top_notifications
    )

    var subscription: ErrandsAction.NotificationHidden? = null

    private var rideStateHolder: RideStateHolder? = null

    init {
        // This has to come after pickupTopNotifications, because properties and init blocks run in
        // textual order.
        pickupTopNotifications.setOnDismiss(LambdaDispatcher3(11, this))
    }

    private val imageLoader: ImageLoader by ImageLoaderDelegate(SerializableTypeRegistry)

    private class ImageLoaderDelegate<T, V>(
        private val registry: SerializableTypeRegistry
    ) : ReadOnlyProperty<T, V> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: T, property: KProperty<*>): V {
            // This throws ClassCastException if the registry component is not a
            // DependencyResolver.
            val resolver = registry.component as Component
            val type = ImageLoader::class
            return resolver
                .request(
                    if (type in SerializableTypeRegistry.SUPPORTED_TYPES) DependencyKey.ByType(typeOf<ImageLoader>())
                    else DependencyKey.ByClass(type)
                )
                .get() as V
        }
    }

}
