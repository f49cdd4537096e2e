package unnamed

// Written from its callers: FcmAction (NewTokenAction). Marks the action that carries a newly
// issued push token; callers read no member of it.
interface TokenUpdate

// Written from its callers: FcmAction (NewTokenAction, ShareStoredTokenAction). Marks the push
// token actions; callers read no member of it.
interface ViewStyle
