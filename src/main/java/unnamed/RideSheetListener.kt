/*
 * A pair of callbacks for reacting to a ride sheet being shown or hidden.
 */
package unnamed

interface RideSheetListener {
    fun onShow()
    fun onHide()
}
