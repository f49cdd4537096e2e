/*
 * Defines a cancellation callback; UserSupplied forwards each cause to a wrapped function and
 * prints that function's class name plus an identity hex.
 */
package unnamed

public sealed interface CancelHandler : Handler {
    public fun onCancel(cause: Throwable)

    public class UserSupplied(private val handler: Function1<Throwable, Unit>) : CancelHandler {
        override fun onCancel(cause: Throwable) = handler.invoke(cause)

        override fun toString(): String =
            "CancelHandler.UserSupplied[${handler.javaClass.simpleName}@${DebugUtils.identityHex(this)}]"
    }
}
