/*
 * A sealed, module-internal Action subtype with no members.
 */
package unnamed

internal sealed interface DescriptorMarker : Action
