/*
 * Callable object whose only action is showing "Z" through the given contract.
 */
package unnamed

internal object AlternativeParsingLambda : (FullViewContract) -> Unit {
    override fun invoke(contract: FullViewContract) {
       contract.showMessage("Z")
    }
}
