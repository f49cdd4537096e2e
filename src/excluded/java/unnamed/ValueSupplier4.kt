/*
 * A function object that reads lazyStringValueItem.value from stateHolder on every call.
 */
package unnamed

class ValueSupplier4(val stateHolder: AppComponents) : () -> StringValueItem {
    override fun invoke(): StringValueItem = stateHolder.lazyStringValueItem.value
}
