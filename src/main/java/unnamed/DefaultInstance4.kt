/*
 * Stateless singleton AttachmentAction that declares no members of its own.
 */
package unnamed

object DefaultInstance4 : AttachmentAction
