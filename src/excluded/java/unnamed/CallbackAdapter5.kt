/*
 * Adapts a Placement.Resolver into a two-argument function, always passing 0 as the resolver's
 * first argument.
 */
package unnamed

class CallbackAdapter5(val callback: Placement.Resolver) :
    Function2<Int, Direction, Int> {
    override fun invoke(offset: Int, size: Direction): Int {
        return callback.resolve(0, offset, size)
    }
}
