/*
 * Holds a CallbackTarget delegate while implementing both ForwardingTarget and CallbackTarget.
 */
package unnamed

class ForwardingBinder(
    private val delegate: CallbackTarget
) : ForwardingTarget, CallbackTarget
