/*
 * Answers only for its entry's key, matched by identity: goBack returns entry.value and throws for
 * any other key.
 */
package unnamed

class EntryFilterNode(itemId: Int) : TaggedDecoder(itemId) {

    lateinit var entry: KeyValueEntry<*>

    override fun canHandle(key: CallbackWrapper<*>): Boolean = key === entry.key

    override fun goBack(key: DefaultFlowHolder): Any? =
        if (key === entry.key) {
            entry.value
        } else {
            error("Check failed.")
        }
}
