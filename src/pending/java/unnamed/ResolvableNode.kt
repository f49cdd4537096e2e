package unnamed

class ResolvableNode {

    var parent: ResolvableNode? = null
    var input: NodeSource? = null
    var resolver: Resolver? = null
    var resolved: ResolvedValue? = null

    // Resolves once against the parent's value, then drops everything but the result
    @Synchronized
    fun resolve(): ResolvedValue? {
        if (resolved == null && resolver != null) {
            // Parents resolve first, recursively up the chain, each under its own lock.
            val parentValue = parent?.resolve()
            val value = input?.let { resolver!!.resolveWith(it, parentValue) }
            resolved = value
            // Inputs and links are released after one attempt, and a null result isn't retried.
            input = null
            parent = null
            this.resolver = null
        }
        return resolved
    }
}
