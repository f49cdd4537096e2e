// Written from its callers: SupportViewHolder (the support sheet's FAQ and chat rows, and the sheet's first show).
// Nothing in the build reduces or handles them yet: the first commit's handler of the support sheet's clicks is lost.
package unnamed

/** What the support sheet's rows ask for. */
sealed class SupportAction : Action {
    /** The FAQ row was clicked. */
    data object OpenFaq : SupportAction()

    /** The chat row was clicked; it carries the sheet's state as it was at the click. */
    data class OpenChat(val state: Action4.ContactSupport) : SupportAction()
}

/** The support sheet was shown (SupportViewHolder dispatches it once it starts). */
data object ContactSupportShown : Action
