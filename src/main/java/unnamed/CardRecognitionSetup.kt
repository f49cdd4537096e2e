/*
 * Starts card recognition by suspending on the interactor's cardRecognizer.
 */
package unnamed

class CardRecognitionSetup(private val interactor: ScreenState2) {

    suspend fun setup() {
        interactor.cardRecognizer.recognize()
    }
}
