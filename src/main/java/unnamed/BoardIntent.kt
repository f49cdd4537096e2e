/*
 * Declares a sealed marker interface of Action, adding no members.
 */
package unnamed

internal sealed interface BoardIntent : Action
