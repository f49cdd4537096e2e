/*
 * Callback on a full view contract that does nothing when invoked.
 */
package unnamed

object AlternativeParsingBlock3 : (ViewContract.FullViewContract) -> Unit {
    override fun invoke(builder: ViewContract.FullViewContract): Unit = Unit
}
