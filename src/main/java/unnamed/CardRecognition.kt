/*
 * Screen action holding the ScannedCard that recognition produced.
 */
package unnamed

sealed class CardRecognition : ScreenAction {
    data class CardRecognized(val card: ScannedCard) : CardRecognition()
}
