/*
 * Sends each event to its target according to kind, casting both; a target or event of the wrong
 * type throws ClassCastException.
 */
package unnamed

// Single-argument callback whose behaviour is selected by kind.
class CallbackAdapter(
    private val kind: Int,
    private val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * Any kind other than 0, 1 or 2 reads the event's first list element as a ParentFactory.
     */
    override fun invoke(event: Any?): Any? =
        when (kind) {
            0 -> (target as Call).cancel()
            1 -> (target as KeyResolver).resolve(event as Key2)
            2 -> (target as ResolverState).let { it.factory.create(it, event as FqName, it.context) }
            else -> (target as CallbackDispatcher).invoke(
                (event as List<*>)[0] as ParentFactory
                )
            }
}
