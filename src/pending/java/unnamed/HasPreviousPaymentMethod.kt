/*
 * Joins Action, Scoped and ScopeOwner and adds only a title.
 */
package unnamed

interface HasPreviousPaymentMethod : Action, Scoped, ScopeOwner {
    val title: String
}
