/*
 * Getter function that returns the passengerV1 property of the given NetworkModule.
 */
package unnamed

object PassengerV1PropertyRef : Function1<NetworkModule, PassengerV1Api> {
    override fun invoke(p1: NetworkModule): PassengerV1Api = p1.passengerV1
}
