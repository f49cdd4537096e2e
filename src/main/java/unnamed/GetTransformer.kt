package unnamed

// Written from its callers: RemoveResult's two removals, which ScreenStateReducer4 reduces on the
// app store's Action2 slice. Marks them as app-store actions; callers read no member of it.
interface GetTransformer : Action2
