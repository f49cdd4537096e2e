/*
 * Names a subtype of IAction that declares no members of its own.
 */
package unnamed

interface ResultHandler3 : IAction
