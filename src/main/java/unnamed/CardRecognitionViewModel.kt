package unnamed

import kotlinx.coroutines.launch

class CardRecognitionViewModel(
    private val store: ReduxStore<EmptyMarker6, CardRecognition>,
    private val externalActionCreator: ScoreSource,
    private val cardRecognitionInteractor: ScreenState2,
) : ReduxComponent<CardRecognition.CardRecognized, EmptyMarker6>() {

    /**
     * The attach job runs in the interactor's own scope, not in this component's scope.
     */
    override fun onStoreAttached() {
        val interactor = cardRecognitionInteractor
        // The attach job (AttachRecognitionJob, in no file) is taken to be CardRecognitionSetup.
        interactor.scope.launch { CardRecognitionSetup(interactor).setup() }
    }

    override fun onStart() {
        val interactor = cardRecognitionInteractor
        // The start job (StartRecognitionJob, in no file) is taken to be CleanCoroutine's body.
        interactor.scope.launch { interactor.cardStore.clear() }
    }

    /**
     * Passes the card's name and number to the store as an external action. Always returns true.
     */
    override fun isRelevant(action: CardRecognition.CardRecognized, state: EmptyMarker6): Boolean {
        val externalAction = externalActionCreator.fetchScore(
            cardName = action.card.name,
            cardNumber = action.card.number
        )
        store.onReceive(externalAction)
        return true
    }

}
