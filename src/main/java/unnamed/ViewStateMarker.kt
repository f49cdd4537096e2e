package unnamed

// Written from its callers: ViewState2.Content (the current location state, dispatched by
// CurrentLocationMiddleware). Callers read no member of it.
interface ViewStateMarker
