/*
 * Adds write support to ClassProperty: each write goes through a cached Setter object, which links
 * back to this property so it can report its owner and forward invoke calls to set.
 */
package unnamed

import kotlin.reflect.KProperty

class MutableProperty3<T, V> : ClassProperty<T, V>, MutableProperty2<T, V> {
    /**
     * The Setter receives this property, which ties its getProperty and getOwner results back to
     * it.
     */
    private val delegate = SharedHelpers3.createLazy(LazyMode.PUBLICATION) { Setter(this) }

    constructor(container: PropertyContainer, name: String, signature: String, o: Any?) : super(
        container, name, signature, o
    )

    constructor(container: PropertyContainer, descriptor: PropertyDescriptor) : super(
        container, descriptor
    )

    override fun set(receiver: T, value: V) {
        getSetter().call(receiver, value)
    }

    override fun getSetter(): Setter<T, V> {
        return delegate.getValue()
    }

    class Setter<T, V>(val property : MutableProperty3<T, V>): BaseProperty.Setter<V>(), Function2<T, V, Unit>, MutableProperty2.Setter<T, V> {
        override fun getProperty(): KProperty<*> {
            return property
        }

        override fun getOwner(): BaseProperty<*> {
            return property
        }

        override fun invoke(p1: T, p2: V) {
            property.set(p1, p2)
        }
    }
}
