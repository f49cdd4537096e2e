/*
 * Resolver whose provided entries carry the given provider and record whether the value is null.
 */
package unnamed

class StateFactory3<T>
    (defaultFactory: () -> T, val provider: ValueProvider<T>
) : StateRecordResolver<T>(defaultFactory) {
    override fun provide(value: T): ProvidedEntry<T> =
        ProvidedEntry(this, value, value == null, provider, true)
}
