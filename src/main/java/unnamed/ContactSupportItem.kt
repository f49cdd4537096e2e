// Written from its caller, ClickRouter's default case (a support row's tap hands the row's action to its holder): the
// row's item is the support request its tap sends. No file of the first commit holds it or a list that shows it.
package unnamed

/** A support row: the support request its tap sends. */
data class ContactSupportItem(val action: UiAction.ContactSupport)
