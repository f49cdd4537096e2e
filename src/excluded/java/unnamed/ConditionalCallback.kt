package unnamed

class ConditionalCallback(
    val payload: Any?,
    private val callback: () -> Unit,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 needs a PropertyReceiver argument and a String payload.
            0 -> {
                val receiver = p1 as PropertyReceiver
                setDescription(receiver, payload as String)
                setAction(receiver, CallbackAction(1, callback))
            }

            else -> {
                // Other kinds ignore p1 and run the callback only while the StateHolder payload is
                // unconsumed.
                if (!(payload as StateHolder).isConsumed()) {
                    callback()
                }
            }
        }
    }
}
