/*
 * Returns the current value of the components' secondary state store on every call.
 */
package unnamed

class SecondaryStateStoreProvider(
    val stateHolder: AppComponents
) : () -> SecondaryStateStore {
    override fun invoke(): SecondaryStateStore = stateHolder.secondaryStateStore.value
}
