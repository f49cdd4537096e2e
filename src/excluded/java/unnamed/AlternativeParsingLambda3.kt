/*
 * An object function that takes a SheetViewContract and does nothing.
 */
package unnamed

object AlternativeParsingLambda3 : Function1<SheetViewContract, Unit> {
    override fun invoke(alternativeParsing: SheetViewContract) {
        // No-op.
    }
}
