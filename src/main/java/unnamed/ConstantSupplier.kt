/*
 * A no-argument function whose result depends on id: 1 returns Any's Java class and every other id
 * returns Unit; four shared instances cover ids 0 to 3.
 */
package unnamed

class ConstantSupplier(private val id: Int): Function0<Any?> {

    companion object {
        val ZERO = ConstantSupplier(0)
        val ONE = ConstantSupplier(1)
        val TWO = ConstantSupplier(2)
        val THREE = ConstantSupplier(3)
    }

    override fun invoke(): Any? = when (id) {
        0 -> Unit
        1 -> Any::class.java
        2 -> Unit
        else -> Unit
    }
}
