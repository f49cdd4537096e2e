package unnamed

// Written from its one implementer (ActiveState, labelled "Active"); no file gives it members.
interface TroubleshootStatus
