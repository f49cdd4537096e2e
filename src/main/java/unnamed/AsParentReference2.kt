/*
 * Holds an unbound reference to ReduxStore's asParent member; the store is supplied as the
 * receiver when it is used.
 */
package unnamed

val AsParentReference2 = ReduxStore<*, *>::asParent
