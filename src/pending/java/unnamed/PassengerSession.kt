package unnamed

class PassengerSession(
    val scope: VX,
    val passengerApi: ApiService2,
) {
    /**
     * Starts as EmptyJob, so it is never null.
     */
    var job: TaskJob = EmptyJob
}
