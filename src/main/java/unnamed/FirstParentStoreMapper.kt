/*
 * Applies selector to the list's first element, cast to ParentFactory; an empty list throws.
 */
package unnamed

class FirstParentStoreMapper(val selector: ServiceModuleFunction) : Function1<List<Any?>, Any?> {
    override fun invoke(list: List<Any?>): Any? {
        val store = list[0] as ParentFactory
        return selector.invoke(store)
    }
}
