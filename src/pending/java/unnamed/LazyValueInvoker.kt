/*
 * Function object that reads the source's current value each time it is called.
 */
package unnamed

class LazyValueInvoker(private val source: ValueSource) : () -> Any? {
    override operator fun invoke(): Any? = source.get()
}
