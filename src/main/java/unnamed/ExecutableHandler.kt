/*
 * Marks a closed set of IAction kinds, whose implementations must sit in this module and package.
 */
package unnamed

internal sealed interface ExecutableHandler : IAction
