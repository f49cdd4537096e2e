/*
 * Serializes values polymorphically for baseClass. Its descriptor is built once, on first read, by
 * SerialDescriptorFactory, and PUBLICATION lets racing threads each run the factory while all of
 * them keep the first stored value.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class PolymorphicSerializerImpl<T : Any>(override val baseClass: KClass<T>) : PolymorphicSerializerBase<T>() {

  private val annotations: List<Annotation> = emptyList()

  private val descriptorLazy = lazy(LazyThreadSafetyMode.PUBLICATION, SerialDescriptorFactory(3, this))

  override val descriptor: SerialDescriptor
    get() = descriptorLazy.value as SerialDescriptor

  override fun toString(): String {
    return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + baseClass + ")"
  }
}
