/*
 * Builds a new AutocallInteractor directly from a five-item list, casting positions 0 to 4 to
 * scope, AuthApiV1, Context, PassengerApi and IAttestationInteractor, so the list must follow that
 * order.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class AutocallArgsMapper(private val kRef: AutocallConstructorRef)
    : Function1<List<Any?>, AutocallInteractor> {

    override fun invoke(args: List<Any?>): AutocallInteractor {
        return AutocallInteractor(
            args[0] as CoroutineScope,
            args[1] as AuthApiV1,
            args[2] as Context,
            args[3] as PassengerApi,
            args[4] as IAttestationInteractor
        )
    }
}
