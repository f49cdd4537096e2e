/*
 * Re-enters PreloadInteractor.isGooglePayAvailable on each resume. Before doing so, it stores the
 * incoming result and sets the sign bit of label.
 */
package unnamed

// continuation state of PreloadInteractor.isGooglePayAvailable
class IsGooglePayAvailableContinuation(
    val passengerDataSource: PreloadInteractor,
    completion: fY
) : fY(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PreloadInteractor.isGooglePayAvailable(passengerDataSource, this)
    }
}
