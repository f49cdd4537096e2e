/*
 * Collection serializer for the given element descriptor that reports
 * kotlin.collections.LinkedHashSet as its type name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashSetSerializer(elementDescriptor: SerialDescriptor) : CollectionSerializerBase(elementDescriptor) {
  override fun typeName(): String {
    return "kotlin.collections.LinkedHashSet"
  }
}
