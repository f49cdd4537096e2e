/*
 * Names the two screens a rate state can be read from, each carrying a function that extracts it
 * from the app state. create only applies that function, so it yields null whenever the expected
 * screen or modal is not present in the state.
 */
package unnamed

public sealed class NavigationRoute(f: Function1<AppState, RateState?>) {
    val factory: Function1<AppState, RateState?> = f

    public fun create(state: AppState): RateState? {
        return this.factory.invoke(state)
    }

    /**
     * Each safe cast in the chain yields null on a type mismatch, so a missing context, another
     * modal or another holder all give null.
     */
    public object History : NavigationRoute({ state ->
        // ViewFunctionDispatch's case 5, moved here: the rate state of the history's ride details.
        ((state.getOrderHistoryContext()?.modalState as? RideScreenState2.RideDetails)?.modalState
            as? RateStateSource.RateStateHolder)?.rateState
    }) {
        // Every History instance counts as equal, consistent with the fixed hash and name.
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is History) {
                return true
            }
            return false
        }

        public override fun hashCode(): Int {
            return -169394076
        }

        public override fun toString(): String {
            return "History"
        }
    }

    /**
     * Yields null unless the order-history root is currently the Rate screen.
     */
    public object Home : NavigationRoute({ state ->
        // ServiceModuleFunction's case 9, moved here: the rate state of the home screen's Rate modal.
        (state.getOrderHistoryRoot() as? ScreenState5.Rate)?.rateState
    }) {
        // Every Home instance counts as equal, consistent with the fixed hash and name.
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Home) {
                return true
            }
            return false
        }

        public override fun hashCode(): Int {
            return 337357583
        }

        public override fun toString(): String {
            return "Home"
        }
    }
}
