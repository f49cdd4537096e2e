/*
 * Contract for an outcome: a message, a success check, an error code and details.
 */
package unnamed

interface OperationResult {

    val message: String

    fun isSuccessful(): Boolean

    fun errorCode(): String

    fun details(): ResultDetails
}
