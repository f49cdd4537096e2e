/*
 * Declares a mutable map type whose default resolve reads a key through CompositionLocalUtils.read
 * and which must supply builder and dispatcher factories.
 */
package unnamed

interface DefaultedMap : MutableMap<Any?, Any?>, CollectionMarker, Resolver3,
    EntryMarker {
    override fun resolve(key: StateRecordResolver): Any? =
        CompositionLocalUtils.read(this, key)

    fun createBuilder(): DefaultDispatcher.Builder

    fun withKeyValue(key: StateRecordResolver, javaTypeSubstitutor: ValueKey): DefaultDispatcher
}
