/*
 * Holds one optional HeldComponent, which stays null until a caller assigns it.
 */
package unnamed

class ComponentHolder2<I> {
    var delegate: HeldComponent? = null
}
