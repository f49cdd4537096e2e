/*
 * Runs the block inside a text input session started on the given node; declared to return
 * Nothing.
 */
package unnamed

class CoroutineInvoker() {
    suspend fun runWithCoroutine(node: TextInputNode, block: KE0<*, *, *>): Nothing {
        val sessionBlock = TextInputSessionCoroutine(block, this, null)
        TextInputSessionUtil.establishTextInputSession(node, null, sessionBlock)
    }
}
