/*
 * A property that can also be written. Its Setter is created lazily, once per property, and points
 * back to the property as both its reflective property and its owner. Invoking the Setter as a
 * three-argument function forwards to the setter's call.
 */
package unnamed

import kotlin.reflect.KProperty

class PropertySetterBase<out D, out E, V : Any?>(
    container: DeclarationContainer,
    descriptor: PropertyDescriptorImpl
) : PropertyBase<D, E, V>(container, descriptor), SettableProperty {

    /**
     * Publication mode lets several threads build a Setter at once, but only the first stored
     * value is ever returned.
     */
    @JvmField
    val setterHolder = lazy(LazyThreadSafetyMode.PUBLICATION) { Setter(this) }

    override fun getSetter(): Setter<D, E, V>
        = setterHolder.value

    class Setter<out D, out E, V : Any?>(
        @JvmField val property: PropertySetterBase<D, E, V>
    ) : PropertyCore.Setter<V>(), Function3<D, E, V, Unit> {
        override fun getProperty(): KProperty<*> = property

        override fun getOwner(): PropertyCore<*> = property

        override fun invoke(p1: D, p2: E, p3: V) {
            property.setterHolder.value.call(p1, p2, p3)
        }
    }
}
