/*
 * Holds handlers by name in insertion order, plus a marker that starts at EmptyMarker.
 */
package unnamed

import java.util.LinkedHashMap

internal class HandlerRegistry {

    val handlers = LinkedHashMap<String, SerializedList>()

    var marker: Marker = EmptyMarker
}
