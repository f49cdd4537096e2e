/*
 * Hands a request target to DelegatingStateWrapper and adds nothing of its own.
 */
package unnamed

internal class WrappedRequest(
    requestTarget: RequestTarget
) : DelegatingStateWrapper(requestTarget)
