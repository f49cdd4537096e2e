/*
 * A shared function that takes a ReceiverScope and does nothing.
 */
package unnamed

object IgnoreArgument : (ReceiverScope) -> Unit {
        override fun invoke(scope: ReceiverScope) {}
    }
