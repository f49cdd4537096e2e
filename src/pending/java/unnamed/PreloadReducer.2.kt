package unnamed

// The rest of PreloadReducer's deep-link branch (PreloadReducer.kt holds the rest: the service resolution, the pending
// code and the link handed to DeeplinkActionHandler after the Load): the follow-ups after the preloaded state. Waits:
// DeepLink.Home and DeepLink.Payment(value) have no LinkData kind (DeepLinkParser makes neither), and
// Commands.Open(ScreenContext.Main), PaymentActions.create, EntryPoints.Link and AppFunctions.scheduleAction are in no
// file. A scheduled request link (LinkData.Request.time) is handed on with its time (DeeplinkRouter's RequestDriver).

                    if (link == DeepLink.Home) {
                        dispatch(Commands.Open(ScreenContext.Main))
                    } else if (link is DeepLink.Payment) {
                        dispatch(PaymentActions.create(null, link.value, null, EntryPoints.Link, false, 101))
                    } else if (link is DeepLink.NewOrder && link.schedule != null) {
                        dispatch(AppFunctions.scheduleAction())
                    }
