/*
 * Holds an ExportState built with a bound reference to readIfAbsent, whose calls store their
 * outcome in lastReadResult.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ElementReader(descriptor: SerialDescriptor) {
  var lastReadResult = false

  val decoder = ExportState(descriptor, ReadIfAbsentReference(2, this, ElementReader::class.java, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0))
}
