/*
 * When invoked, builds a ShowMenu from the key's key and the provider's current value and passes
 * it to the channel's onDismiss.
 */
package unnamed

class KeyedEventSender(
    val channel: ReceiverCallbacks,
    val key: Preference,
    val provider: ValueSource
) : Function0<Unit> {
    override fun invoke() {
        val staticMessage = ShowMenu(key.key, provider.current())
        channel.onDismiss(staticMessage)
    }
}
