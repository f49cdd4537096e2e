package unnamed

/**
 * Fits any Function0<Value> slot, but invoking it never produces a Value.
 */
class StubFunction0<Key, Value> : Function0<Value> {
    // Always fails with a NullPointerException.
    override fun invoke(): Value {
        throw NullPointerException()
    }
}
