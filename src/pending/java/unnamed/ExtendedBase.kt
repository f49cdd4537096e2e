/*
 * Open subclass of Base that adds no members, so other classes can extend it.
 */
package unnamed

public open class ExtendedBase : Base()
