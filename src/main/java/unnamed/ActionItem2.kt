package unnamed

/**
 * Written from its callers (ErrorViewModel, RideErrorSheet.bindAction, DispatchLambda3 case 3): no file of the
 * first commit holds it. One action cell of the error sheet: its title, what a click hands on, its icon.
 */
data class ActionItem2(val title: String, val action: Any, val icon: Int)
