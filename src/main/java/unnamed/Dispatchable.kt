/*
 * As a single-method interface, it lets a lambda supply execute.
 */
package unnamed

public fun interface Dispatchable {
    public fun execute()
}
