/*
 * A TaggedDecoder with tag 18 that accepts no wrapper and throws if asked to read.
 */
package unnamed

object NeverSupported : TaggedDecoder(18) {
    override fun canHandle(wrapper: CallbackWrapper<*>): Boolean {
        return false
    }

    override fun readObject(holder: DefaultFlowHolder): Any? {
        throw IllegalStateException("")
    }
}
