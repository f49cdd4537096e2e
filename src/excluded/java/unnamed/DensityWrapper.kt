package unnamed

/**
 * All fa0 members forward to delegate unchanged; only handle and resetState add behaviour.
 */
internal class DensityWrapper(val delegate: fa0) : PaymentMethodRequestHandler, fa0 {

    /**
     * Checked together with [flagged] before waiting on [lock]; cleared by [resetState].
     */
    var pending = false

    /**
     * Value returned by [handle]; cleared by [resetState].
     */
    var flagged = false

    /**
     * Lock that [handle] waits on and [resetState] acquires.
     */
    val lock = Kv1(false)

    override suspend fun handle(): Boolean {
        // Once either flag is set, handle returns at once without touching the lock.
        if (!flagged && !pending) {
            // Suspends until the lock is free, then releases it again.
            lock.a(null)
            lock.B(null)
        }

        return flagged
    }

    /**
     * Resets the state
     */
    suspend fun resetState() {
        // The lock stays held after this call.
        lock.a(null)
        // The flags are cleared after the lock is taken, so a later handle call waits until the
        // lock is released.
        flagged = false
        pending = false
    }

    override fun B(value: Long): Float = delegate.B(value)

    override fun D0(value: Float): Float = delegate.D0(value)

    override fun F(value: Long): Long = delegate.F(value)

    override fun L(value: Float): Long = delegate.L(value)

    override fun W0(value: Float): Int = delegate.W0(value)

    override fun b(value: Float): Long = delegate.b(value)

    override fun e(value: Int): Float = delegate.e(value)

    override fun f(value: Float): Float = delegate.f(value)

    override val density: Float
        get() = delegate.density

    override fun i(value: Long): Long = delegate.i(value)

    override fun k1(value: Long): Float = delegate.k1(value)

    override fun v0(): Float = delegate.v0()
}
