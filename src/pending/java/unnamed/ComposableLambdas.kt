package unnamed

object ComposableLambdas {
    init {
        // Created for its side effects only; the instance is not kept
        ComposableLambdaHolder(false, -636475396, EmptyComposableLambda.instance)
    }

    /**
     * Built once when the object initializes, then reused on every access.
     */
    val composableLambda2: ComposableLambdaHolder = ComposableLambdaHolder(false, -771938130, ComposableLambdaStub.instance)
}
