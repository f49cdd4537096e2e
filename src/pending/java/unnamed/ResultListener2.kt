/*
 * A single-method interface, so a lambda can receive a DrawScope result.
 */
package unnamed

@SerializerAnnotation
fun interface ResultListener2 {
    fun onResult(r : DrawScope)
}
