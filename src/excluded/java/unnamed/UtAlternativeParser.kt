/*
 * A callback that shows the message "UT" on the view it is given.
 */
package unnamed

object UtAlternativeParser : Function1<ViewContract.FullViewContract, Unit> {
    override fun invoke(it: ViewContract.FullViewContract) {
        it.showMessage("UT")
    }

}
