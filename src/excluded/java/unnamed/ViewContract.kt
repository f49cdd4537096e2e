/*
 * Defines the display calls a presenter can make on a view, split into home, sheet and list groups
 * that all extend a base with showMessage; CombinedViewContract joins home and sheet, and
 * FullViewContract adds list on top. Each group's companion holds helpers that reset one value by
 * passing Measure.ZERO to the matching show method, so callers reach them through the companion,
 * not as default interface methods.
 */
package unnamed

interface ViewContract {

    fun showMessage(value: String)

    interface SheetViewContract : ViewContract {

        companion object SheetViewContractDefaults {
            fun showDefaultDuration(
                view: SheetViewContract
            ) {
                view.showDuration(Measure.ZERO)
            }

            fun showDefaultFare(
                view: SheetViewContract
            ) {
                view.showFare(Measure.ZERO)
            }

            fun showDefaultWaitTime(
                view: SheetViewContract
            ) {
                view.showWaitTime(Measure.ZERO)
            }
        }

        fun showDuration(value: Measure)

        fun showFare(value: Measure)

        fun showStatus(value: SheetStatus)

        fun hideSheet()

        fun showWaitTime(value: Measure)
    }

    interface ListViewContract : ViewContract {

      companion object ListViewContractDefaults {
            fun showDefaultTotal(
                view: ListViewContract
            ) {
                view.showTotal(Measure.ZERO)
            }
            fun showDefaultCount(
                view: ListViewContract
            ) {
                view.showCount(Measure.ZERO)
            }
        }

        fun showAmount(value: Measure)

        fun showTitle(value: SimpleFlowAdapter)

        fun showCount(value: Measure)

        fun showTotal(value: Measure)

    }

    interface CombinedViewContract : HomeViewContract, SheetViewContract

    /**
     * An implementer must provide every method of all three groups plus showMessage, which it
     * inherits only once although it arrives along several paths.
     */
    interface FullViewContract : CombinedViewContract, ListViewContract

    interface HomeViewContract : ViewContract {

        companion object HomeViewContractDefaults {
            fun showDefaultPrice(
                view: HomeViewContract
            ) {
                view.showPrice(Measure.ZERO)
            }
        }

        fun showRideCard(value: RideCard)

        fun showPrice(value: Measure)

        fun showEta(value: Measure)

        fun showRoute(value: Resolver2<SerializableLocalDate>)

        fun showNotice(value: Notice)

        fun showDistance(value: Measure)
    }
}
