package unnamed

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view property of a custom view: the child with this id, looked up on first read and kept.
 * Written from its callers (the rating popover views, AutoCallView); a missing id throws on read.
 */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = object : ReadOnlyProperty<View, V> {
    private var found: V? = null

    override fun getValue(thisRef: View, property: KProperty<*>): V =
        found ?: requireNotNull(thisRef.findViewById<V>(id)) { "View ${property.name} not found" }.also { found = it }
}
