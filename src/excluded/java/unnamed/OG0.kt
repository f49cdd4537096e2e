/*
 * Empty subclass that fixes ValueHolder's type parameter to ListenerEvent and adds no members.
 */
package unnamed

class ZeroStateComponent : ValueHolder<ListenerEvent>() {

}
