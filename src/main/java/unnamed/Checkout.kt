// Written from its callers: ActionReducer2 (the open ride details of the History modal are dropped on it). No file
// of the first commit holds it, and nothing in the build sends it yet.
package unnamed

/** Drops the open ride details of the History modal. */
data object Checkout : SiteAction2
