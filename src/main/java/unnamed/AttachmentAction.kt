/*
 * Actions about attachment; the only case is the Attached object.
 */
package unnamed

sealed interface AttachmentAction : IAction {
    data object Attached : AttachmentAction
}
