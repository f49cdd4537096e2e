package unnamed

/**
 * Takes a DefaultFlowHolder and returns an untyped result that may be null.
 */
interface Resolver {
    fun resolve(flow: DefaultFlowHolder): Any?
}
