/*
 * A function that always returns null, shared through a single instance that Java sees as a static
 * field.
 */
package unnamed

class NullLazyInitializer : Function0<Nothing?> {

    override fun invoke() = null

    companion object {

        @JvmField
        val instance = NullLazyInitializer()
    }
}
