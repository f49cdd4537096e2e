/*
 * Appends a colon, then passes the receiver on to showDefaultFare.
 */
package unnamed

val ColonOptionalParser: BaseValidationResult.() -> Unit = {
    appendChar(':')
    SheetViewContractDefaults.showDefaultFare(this)
}
