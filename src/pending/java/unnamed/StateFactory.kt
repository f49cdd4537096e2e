/*
 * Wraps each provided value in a ProvidedEntry, flagging whether that value is null.
 */
package unnamed

class StateFactory<T>(factory: () -> T) : StateRecordResolver<T>(factory) {
    public override fun provide(t: T): ProvidedEntry<T> {
        return ProvidedEntry(
            this,
            t,
            t == null,
            null,
            false
        )
    }
}
