/*
 * Returns the list's third element, cast to Int, on each call.
 */
package unnamed

class IndexedIntProvider(private val list: List<Any?>) : Function0<Int> {
    override fun invoke() = list[2] as Int
}
