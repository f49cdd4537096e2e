/*
 * Pairs a task scope and a passenger API with a mutable job slot that starts as EmptyJob.
 */
package unnamed

class PassengerSession2(
    val scope: TaskScope,
    val passengerApi: ApiService2
) {
    var state: TaskJob = EmptyJob
}
