/*
 * A holder named "Adjust Add First Card" with no properties, whose code is read from the current
 * string store.
 */
package unnamed

object AdjustAddFirstCard : VerificationCodeHolder {
    override val code: String

    init {
        // Runs once, on first use of this object, so code stays fixed afterwards.
        val store = StringStores.current()
        code = store.decode(store.entries.get(store.currentKey()))
    }

    override val key: String = "Adjust Add First Card"

    override val properties: Map<String, Any>?
        get() = null
}
