/*
 * Builder callback that declares a single "days" element using DaysValueSerializer's descriptor
 * and no annotations.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object DaysSerializerDescriptor : Lambda<Unit>(1), Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(p1: ClassSerialDescriptorBuilder) {
        p1.element("days", DaysValueSerializer.descriptor, emptyList(), false)
    }
}
