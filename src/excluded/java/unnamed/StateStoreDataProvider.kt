/*
 * Returns the current fixed text value from the components on every call.
 */
package unnamed

class StateStoreDataProvider(
    val stateHolder: AppComponents
) : () -> FixedTextValue {
    override fun invoke(): FixedTextValue = stateHolder.fixedTextValue.value
}
