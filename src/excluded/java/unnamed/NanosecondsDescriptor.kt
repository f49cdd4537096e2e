/*
 * Adds one Long element, named nanoseconds, to the descriptor being built.
 */
package unnamed

internal object NanosecondsDescriptor : Function1<DescriptorBuilder, Unit> {
    override fun invoke(desc: DescriptorBuilder) {
        desc.element("nanoseconds", Long.serializer().descriptor)
    }
}
