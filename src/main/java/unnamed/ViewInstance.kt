package unnamed

import android.view.View
import kotlin.properties.ReadOnlyProperty

/** A view's property read from its activity's DI scope on every access. */
inline fun <reified T : Any> View.viewInstance(): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { _, _ -> findDiComponent(context)!!.request(keyOf<T>()).get() as T }
