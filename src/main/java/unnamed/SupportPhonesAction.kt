package unnamed

// Written from its callers: ActionReducer7 (which hands only these actions to StateReducer7 while the
// contact-support sheet is shown) and StateReducer7 (loaded phones, a failed load, and KeyedSource,
// which starts a load). The support phones' load actions; callers read no member of it.
// A HasAnalyticsString: the root reducer (CommonHelpers2) hands only those to ActionReducer7.
interface SupportPhonesAction : HasAnalyticsString
