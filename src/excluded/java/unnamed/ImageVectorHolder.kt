/*
 * Process-wide slot for one vector image, null until something assigns it.
 */
package unnamed

object ImageVectorHolder {
    @JvmField
    var vector: VectorImage? = null
}
