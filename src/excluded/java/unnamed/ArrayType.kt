/*
 * Renders the element type wrapped in one kotlin/Array<...> per dimension, e.g. 2 dimensions gives
 * kotlin/Array<kotlin/Array<E>>.
 */
package unnamed

data class ArrayType(val elementType: JavaClassMapping, val dimensions: Int) {
   override fun toString(): String = buildString {
      repeat(dimensions) { append("kotlin/Array<") }
      append(elementType)
      repeat(dimensions) { append(">") }
   }
}
