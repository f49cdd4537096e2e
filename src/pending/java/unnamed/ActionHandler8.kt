package unnamed

/**
 * Registers request and response blocks keyed by an action name.
 */
interface ActionHandler8 {

    fun onRequest(action: String, block: SwitchLambda4)

    fun onResponse(action: String, block: DispatchFunction2)

    fun onClear()
}
