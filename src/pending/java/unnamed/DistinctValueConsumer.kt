/*
 * Calls the callback only when the resolved state differs from the last one it passed on;
 * consumers count as equal when they wrap the identical callback.
 */
package unnamed

class DistinctValueConsumer(private val callback: (StateValue) -> Unit) : SnapshotListener {

    private var lastValue: StateValue? = null

    override fun onSnapshot(resolver: Resolver) {
        val new = resolver.resolve(ModifierFactory.stateKey) as StateValue
        // lastValue starts null and the cast rejects null, so the first snapshot always reaches
        // the callback.
        if (new != lastValue) {
            lastValue = new
            callback(new)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other !is DistinctValueConsumer)) return false
        // Compares by reference, not structure, so two separately created but identical lambdas
        // are not equal.
        return other.callback === this.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

}
