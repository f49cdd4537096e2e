package unnamed

// The rest of OrderCancellationReducer (src/main/java/unnamed/OrderCancellationReducer.kt), as the first commit wrote
// it: a termination that is no user's cancellation and no driver-not-found (a ride completed, or cancelled by another
// party) dispatches ActionFactory.create(ActionFactory.DEFAULT). Waiting: ActionFactory.create and its DEFAULT are in
// no file (the build's ActionFactory holds only the user fetch and update), so which action is meant is unknown.

/* In isRelevant, after the driver-not-found branch's onReceive(HomeEvent.ShowDriverNowFound(...)):
                    } else {
                        onReceive(ActionFactory.create(ActionFactory.DEFAULT))
                    }
*/
