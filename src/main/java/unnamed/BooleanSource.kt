/*
 * Supplies an optional flag; NullBooleanSource always reports no value.
 */
package unnamed

interface BooleanSource {
    fun getFlag(): Boolean?

    object NullBooleanSource : BooleanSource {
        override fun getFlag(): Boolean? = null
    }
}
