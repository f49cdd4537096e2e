/*
 * Adapts a void callback to a completer: success completes with the fixed result, and failure
 * forwards the error.
 */
package unnamed

class CallbackAdapter4(
    private val callback: Callback3.Completer<ResultValue>,
    private val result: ResultValue,
) : ResultCallback11<Void?> {

    override fun onFailure(e: Throwable) {
        callback.fail(e)
    }

    override fun onSuccess(response: Void?) {
        callback.complete(result)
    }
}
