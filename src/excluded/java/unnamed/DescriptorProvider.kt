package unnamed

/**
 * An interface to access a descriptor.
 */
fun interface DescriptorProvider {
    /**
     * Returns the descriptor.
     */
    fun getDescriptor(): ApiDescriptor
}
