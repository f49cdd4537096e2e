package unnamed

import kotlinx.coroutines.CoroutineScope

// Written from their callers: CardRecognition.CardRecognized (ScannedCard), CardRecognitionViewModel
// (ScreenState2.scope; the card's number and name go to ScoreSource.fetchScore, whose second value
// CardNumberStateFactory passes on as CardScanned's expiry date), CardRecognitionSetup
// (cardRecognizer.recognize()) and CleanCoroutine (cardStore.clear()).

/** A card the scanner read. */
data class ScannedCard(val number: String, val name: String?) {
    override fun toString(): String = "ScannedCard"
}

/** The scanning screen's card recognition: the scope its jobs run in, the recognizer, the card store. */
interface ScreenState2 {
    val scope: CoroutineScope
    val cardRecognizer: CardRecognizer
    val cardStore: ScannedCardStore
}

/** Recognizes a card from the camera's frames. */
interface CardRecognizer {
    suspend fun recognize()
}

/** What the recognizer read so far. */
interface ScannedCardStore {
    suspend fun clear()
}
