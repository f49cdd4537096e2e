/*
 * A no-argument callback that passes the negation of its stored boolean to onResult.
 */
package unnamed

class InvertedCallback(
    private val onResult: (Boolean) -> Unit,
    private val value: Boolean,
) : () -> Unit {

    override 
    fun invoke() = onResult(value.not())

}
