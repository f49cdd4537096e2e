package unnamed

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
        CoroutineBuilders.launch(interactor.scope, null, null, AttachRecognitionJob(interactor, null), 3)
    }

    override fun onStart() {
        val interactor = cardRecognitionInteractor
        CoroutineBuilders.launch(interactor.scope, null, null, StartRecognitionJob(interactor, null), 3)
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
