/*
 * describe calls isValid and returns the description only when the check fails; otherwise it
 * returns null.
 */
package unnamed

interface Validator {

    val description: String

    fun isValid(value: ValidationInput): Boolean

    fun describe(value: ValidationInput): String? {
        return if (!isValid(value)) {
            description
        } else {
            null
        }
    }
}
