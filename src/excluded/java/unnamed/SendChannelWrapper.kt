/*
 * Forwards each C call, with the same arguments, straight to delegate.
 */
package unnamed

class SendChannelWrapper<E>(private val delegate: zD<in FJ<out E>>) :
    u33 {
    override fun C(jj: jj2<*>, i: Int) {
        delegate.C(jj, i)
    }
}
