/*
 * Adds no members of its own to StateSource and stays internal.
 */
package unnamed

internal interface OrderStateSource : StateSource
