/*
 * A no-op callback: invoke does nothing for any kind; Zero, One and Two are shared instances.
 */
package unnamed

class ConstantProducer(val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField val Zero = ConstantProducer(0)
        @JvmField val One = ConstantProducer(1)
        @JvmField val Two = ConstantProducer(2)
    }
}
