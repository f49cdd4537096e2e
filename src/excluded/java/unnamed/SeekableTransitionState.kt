/*
 * Binds to one AnimatedStateHost at a time. l records the host and rejects a different one while a
 * host is bound. m clears the binding and passes this state to Rv2.Z. a, b and e throw
 * NullPointerException on every call.
 */
package unnamed

public class SeekableTransitionState<S> protected constructor() : ts3<S>(0) {

    private var currentState: AnimatedStateHost<S>? = null

    override fun a(): S {
        throw NullPointerException()
    }

    override fun b(): S {
        throw NullPointerException()
    }

    override fun e(s: S) {
        throw NullPointerException()
    }

    override fun l(animatedStateHost: AnimatedStateHost<S>) {
        val animatedStateHost2 = currentState
        // Rebinding the same host, compared by equals, is allowed.
        if (animatedStateHost2 != null && animatedStateHost != animatedStateHost2) {
            throw IllegalStateException(
                "An instance of SeekableTransitionState has been used in different Transitions. Previous instance: " +
                    currentState + ", new instance: " + animatedStateHost
            )
        }
        currentState = animatedStateHost
    }

    override fun m() {
        currentState = null
        (PP2.Code.value as Rv2).Z(this)
    }

    companion object {
        /**
         * Constructs SeekableFraction at 0 and 1 once, when the class loads, and keeps neither.
         */
        init {
            SeekableFraction(0.0f)
            SeekableFraction(1.0f)
        }
    }
}
