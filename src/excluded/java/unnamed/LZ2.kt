/*
 * The default a passes the Long returned by Code for start, end and velocity into Z, together with
 * those same three values.
 */
package unnamed

interface LZ2<V : xe> {
    fun a(start: V, end: V, velocity: V): V {
        return Z(Code(start, end, velocity), start, end, velocity)
    }

    fun B(time: Long, start: V, end: V, velocity: V): V

    fun C(): Boolean

    fun Code(start: V, end: V, velocity: V): Long

    fun Z(time: Long, start: V, end: V, velocity: V): V
}
