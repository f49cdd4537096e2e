/*
 * Function reference that, given a string, dispatches a snapping map movement for the bound
 * PickupSheetViewHolder's ride context, with the flag set to true.
 */
package unnamed

class RideSearchHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p0: String) {
        val holder = receiver as PickupSheetViewHolder
        ActionDispatcher.Defaults.dispatch(holder, MapMovement.MapSnappingMovement(holder.rideContext, p0, true))
    }
}
