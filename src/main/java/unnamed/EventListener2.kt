package unnamed

/** The add-card Google Pay interactor (IAddCardGooglePayInteractor): checks whether Google Pay can pay. */
interface EventListener2 {

    /**
     * Implementations receive every event through this single method: the callback is handed the
     * outcome of the readiness check.
     */
    fun onEvent(event: (kotlin.Result<Boolean>) -> Unit)
}

/** The interactor under the name GooglePayGateConstructor and SwitchLambda give it. */
typealias IAddCardGooglePayInteractor = EventListener2
