/*
 * Represents a property read through a receiver. Both get and invoke go through getter.call. The
 * getter and getterCache properties share one Getter instance, which is created lazily on first
 * access and whose invoke reads back through the property's get.
 */
package unnamed

import kotlin.LazyThreadSafetyMode.PUBLICATION

open class ClassProperty<T, out V> : PropertyBase<V>, PropertyAccessor3<T, V> {
	/**
	 * With PUBLICATION mode, concurrent first reads may each run the initializer, but every caller
	 * receives the first value that was stored.
	 */
	private val getterLazy = lazy(PUBLICATION) { Getter(this) }
	public val setterLazy: Lazy<*> = lazy(PUBLICATION) { JsonDecoder5.Setter(this) }

	public constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(
		container,
		name,
		signature,
		boundReceiver
	)

	public constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(
		container,
		descriptor
	)

	public override operator fun get(receiver: T): V = getter.call(receiver)

	public override fun invoke(receiver: T): V = get(receiver)

	public override val getter: PropertyAccessor3.GetterX<T, V>
		get() = getterLazy.value

	public override val getterCache: PropertyBase.GetterBase<V>
		get() = getterLazy.value

	public class Getter<T, out V>(override val property: ClassProperty<T, V>) :
		PropertyBase.GetterBase<V>(), PropertyAccessor3.GetterX<T, V> {

		override fun invoke(receiver: T): V = property.get(receiver)

		override val propertyRef: PropertyBase<V>
			get() = property
	}

}
