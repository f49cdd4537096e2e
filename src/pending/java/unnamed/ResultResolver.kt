package unnamed

/**
 * Resolves a value for the given request.
 */
interface ResultResolver {
    /**
     * May return null, so callers must handle a missing result.
     */
    fun resolve(input: ResolveRequest): Any?
}
