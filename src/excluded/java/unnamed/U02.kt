/*
 * Adds extension lookups on IF0.lPt7. C returns the extension's value only when g reports it
 * present, and Code reads one element of a repeated extension, returning null when the index is at
 * or past the list's size.
 */
@file:JvmName("U02")

package unnamed

fun <M : IF0.lPt7<M>, T> IF0.lPt7<M>.C(extension: IF0.cOm6<M, T>): T? {
    return if (g(extension)) f(extension) else null
}

@Suppress("UNCHECKED_CAST")
fun <M : IF0.lPt7<M>, T> IF0.lPt7<M>.Code(extension: IF0.cOm6<M, List<T>>, index: Int): T? {
    k(extension)
    val fields = C
    val descriptor = extension.L
    if (!descriptor.F) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val values = fields.F(descriptor)
    // A missing list counts as size 0, so any index then gives null.
    val size = if (values == null) 0 else (values as List<*>).size
    return if (index < size) {
        k(extension)
        if (!descriptor.F) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val repeated = fields.F(descriptor) ?: throw IndexOutOfBoundsException()
        extension.C((repeated as List<*>)[index]) as T
    } else {
        null
    }
}
