/*
 * Exposes a state and a setter for its change listener.
 */
package unnamed

interface Clock : AnnotationOwner {
    val state: FqName
    fun setOnChanged(listener: (Any?) -> Unit)
}
