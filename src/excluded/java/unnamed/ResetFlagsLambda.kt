/*
 * Copies the update's value into the state, then marks and runs a flag reset.
 */
package unnamed

object ResetFlagsLambda : Function2<ListState, ValueUpdate, Unit> {
    override fun invoke(truck: ListState, loader: ValueUpdate) {
        truck.value = loader.value
        truck.flagReset = true
        truck.resetFlags()
    }
}
