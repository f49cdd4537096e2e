/*
 * Tracks map markers and the bitmap targets that load their icons. At construction,
 * bitmapRequests, a state flow that starts at null, is wrapped and subscribed into scaleLimits.
 * bitmapMap links each marker to its BitmapTarget. release recycles a marker's bitmap, drops its
 * entry and removes the marker. The image loader is looked up from the dependency registry on
 * access.
 */
package unnamed

import android.graphics.Bitmap
import java.util.LinkedHashMap
import kotlin.jvm.internal.Reflection
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class BitmapCache2 {

    private val imageLoader: ImageLoader by ImageLoaderDelegate<BitmapCache2, ImageLoader>(SerializableTypeRegistry)

    @JvmField
    val bitmapRequests: Flow2<MapMarker?> = StateFlows.create(null)

    @JvmField
    val scaleLimits: FlowSubscription

    @JvmField
    val bitmapMap: LinkedHashMap<MapMarker, BitmapTarget> = LinkedHashMap()

    @JvmField
    var recycledBitmaps: LinkedHashMap<MapMarker, BitmapTarget> = LinkedHashMap()

    @JvmField
    val scale: ScaleBounds = ScaleBounds(0.2f, 9.0f)

    @JvmField
    var density: Float = 1.0f

    init {
        val requests = FlowOperators.wrap(bitmapRequests)
        scaleLimits = FlowSubscription(requests, 0)
    }

    /**
     * A marker with no entry is still removed from the map. A marker with an entry has its stored
     * bitmap recycled first, so its pixel memory is freed before the entry is dropped.
     */
    fun release(marker: MapMarker) {
        if (bitmapMap.containsKey(marker)) {
            val target = bitmapMap[marker]
            if (target != null) {
                target.bitmap?.recycle()
            }
            bitmapMap.remove(marker)
            marker.remove()
        } else {
            marker.remove()
        }
    }

    class BitmapTarget(@JvmField val request: MapMarker) : ImageCallback {

        @JvmField
        var bitmap: Bitmap? = null

        @JvmField
        var density: Float = 1.0f

        override fun onSuccess(imageRequest: ImageRequestInfo, bitmap: Bitmap?) {
            this.bitmap = bitmap

            // The bitmap must be non-null here. With density 2.0, a 48×32 bitmap becomes 96×64;
            // fractional sizes are cut toward zero. The stored field keeps the unscaled bitmap.
            val scaledWidth = (density * bitmap!!.width).toInt()
            val scaledHeight = (density * bitmap.height).toInt()
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)

            val icon = MapMarkerIcon(
                MarkerIconDescriptor.createBitmapDescriptor(scaledBitmap),
                0.5f,
                0.5f
            )

            val marker = request
            marker.setIcon(icon)

            // Fades the marker from its current alpha to fully opaque once its icon is set.
            marker.animateAlpha(marker.alpha(), 1.0f, DeferredAction3(0, marker))
        }
    }

    private class ImageLoaderDelegate<T : Any, V>(
        @JvmField val module: SerializableTypeRegistry
    ) : ReadOnlyProperty<T, V> {

        /**
         * Runs on every access of imageLoader. ImageLoader is requested by its full type if
         * SUPPORTED_TYPES contains its class, and by class otherwise; the registry's answer is
         * cast to the property type.
         */
        override fun getValue(
            thisRef: T,
            property: KProperty<*>
        ): V {
            val registry = module.component
            val componentClass = Reflection.createKotlinClass(ImageLoader::class.java)
            val requestedClass = componentClass
            val key = if (requestedClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<ImageLoader>())
            } else {
                DependencyKey.ByClass(requestedClass)
            }
            @Suppress("UNCHECKED_CAST")
            return (registry as Component).request(key).get() as V
        }
    }
}
