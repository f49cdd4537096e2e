/*
 * Wraps the provider in one transition and returns that same instance from every createTransition
 * call.
 */
package unnamed

class ReferenceProviderHolder(provider: Message3): StateGuard {
    val transition = Transitions.MessageTransition(provider)

    override fun createTransition(): Transition = transition
}
