/*
 * Implements ScoreSource by turning its callbacks into card entry events for the store to receive.
 */
package unnamed

internal class CardNumberStateFactory : ScoreSource {

    override fun fetchScore(number: String, name: String?) =
        CardEntryEvent.CardScanned(number, name)

    override fun hideCardScanning() = CardEntryEvent.HideCardScanning
}
