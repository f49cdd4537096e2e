/*
 * Maps a TypeDescriptor to a FunctionDescriptor, or null when none results.
 */
package unnamed

internal interface Producer {
    fun create(vertex: TypeDescriptor): FunctionDescriptor?
}
