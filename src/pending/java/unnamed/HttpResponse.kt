/*
 * Mutable holder for a response body and its timing, with value equality over both fields.
 */
package unnamed

internal class HttpResponse {
    var body: String? = null
    var timing: HttpTiming? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpResponse) return false

        if (body != other.body) return false
        if (timing != other.timing) return false

        return true
    }

    /**
     * Uses the 31-multiplier combination with 0 for a null field, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = body?.hashCode() ?: 0
        result = 31 * result + (timing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HttpResponse(body=$body, timing=$timing)"
    }
}
