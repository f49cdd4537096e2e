/*
 * Builds a PassengerDataSource from list entries 0 to 6, each cast in constructor order. A list
 * with fewer than seven entries throws IndexOutOfBoundsException, and an entry of the wrong type
 * throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PaymentServiceListInvoker(@JvmField val factory: PaymentDependenciesFactory) :
    Function1<List<Any?>, PassengerDataSource> {
    override fun invoke(p1: List<Any?>): PassengerDataSource = PassengerDataSource(
        p1[0] as GooglePayService,
        p1[1] as CoroutineScope,
        p1[2] as NetworkModule,
        p1[3] as AppPreferences,
        p1[4] as LocationProvider,
        p1[5] as ViewModelBinding,
        p1[6] as RsaKeyManager
    )
}
