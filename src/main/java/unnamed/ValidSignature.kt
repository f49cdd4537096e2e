/*
 * A singleton marker whose text form is the phrase "Valid signature".
 */
package unnamed

internal object ValidSignature {
    override fun toString(): String = "Valid signature"
}
