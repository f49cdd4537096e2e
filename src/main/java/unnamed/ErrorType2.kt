package unnamed

/**
 * Written from its callers (RideState.Error, DispatchLambda3 case 3): no file of the first commit holds it.
 * Why a ride can't go on; the error sheet shows each kind with its own title and actions.
 */
sealed class ErrorType2 {
    data object NoLocation : ErrorType2()
    data object NoConnection : ErrorType2()
    data object NoCoverage : ErrorType2()
    data object NoPermission : ErrorType2()
}
