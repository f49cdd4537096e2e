/*
 * Readable property whose getter object is created lazily on first use and then shared. Reading
 * the value, invoking the property and asking for its getter all go through that one getter.
 */
package unnamed

public open class PropertyImpl<V> : PropertyBase<V>, ReadableProperty<V> {

    public constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)

    public constructor(container: DeclarationContainer, descriptor: PropertyDescriptorNode) : super(container, descriptor)

    @JvmField
    val getter: Any = SharedHelpers3.createLazy(LazyMode.PUBLICATION, GetterInitializer(1, this))

    @JvmField
    val javaField: Any = SharedHelpers3.createLazy(LazyMode.PUBLICATION, FieldInitializer(1, this))

    @Suppress("UNCHECKED_CAST")
    final override fun get(): V = ((getter as LazyValue<*>).value as GetterImpl<V>).call()

    final override fun invoke(): V = get()

    @Suppress("UNCHECKED_CAST")
    final override fun getGetter(): ReadableProperty.ValueGetter<V> = (getter as LazyValue<*>).value as GetterImpl<V>

    @Suppress("UNCHECKED_CAST")
    final override fun getGetterImpl(): PropertyBase.GetterBase<V> = (getter as LazyValue<*>).value as GetterImpl<V>

    public class GetterImpl<R>(property: PropertyImpl<out R>) : PropertyBase.GetterBase<R>(), ReadableProperty.ValueGetter<R> {
        // The cast turns an out-projected property into one typed with R, so the getter can return
        // it with its own type parameter.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val property: PropertyImpl<R> = property as PropertyImpl<R>

        override fun getProperty(): PropertyReference = property

        // Delegates to the property's get, which itself calls this getter's call.
        override fun invoke(): R = property.get()

        override fun getPropertyImpl(): PropertyBase<R> = property
    }
}
