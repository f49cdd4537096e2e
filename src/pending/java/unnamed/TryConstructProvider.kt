/*
 * Supplies a value by passing the provider list and factory to Component.collectValues on each
 * get.
 */
package unnamed

class TryConstructProvider(
    private val providers: ArrayList<Any?>,
    private val factory: InjectionFunction<Any?>,
) : Supplier2<Any?> {

    override fun get(): Any? = Component.collectValues(providers, factory)
}
