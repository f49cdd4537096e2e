package unnamed

/**
 * Restartable wrapper around EmptyComposableBlock, which renders nothing.
 */
private val composableLambda = RestartableComposableLambda(
    false,
    127448943,
    EmptyComposableBlock
)
