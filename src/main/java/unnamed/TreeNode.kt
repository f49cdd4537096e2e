// Written from its caller, SortComparators' second mode (the first commit names it there and in the pending
// InstallReferrerListener, where it is compose-ui's layout node): a node of a tree that knows how deep it stands.
// Only the member SortComparators reads.
package unnamed

interface TreeNode {
    /** The number of ancestors above this node; the root's is 0. */
    val depth: Int
}
