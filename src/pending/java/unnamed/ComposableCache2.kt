package unnamed

/**
 * Restartable wrapper around ComposableBlock, which renders nothing.
 */
internal val composableLambda = RestartableComposableLambda(
    false,
    127448943,
    ComposableBlock
)
