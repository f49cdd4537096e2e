/*
 * Three-method callback: success with a nonce string, error with a string, or dispatch.
 */
package unnamed

interface ResultCallback5 {
    fun onSuccess(nonce: String, card: LambdaSwitch2)
    fun onError(e: String, cardData: DispatchFlag)
    fun onDispatch(cardData: LambdaDispatcher3)
}
