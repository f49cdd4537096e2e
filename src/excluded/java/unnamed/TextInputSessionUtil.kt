/*
 * Starts a text input session from an attached modifier node. It looks up an optional
 * SessionInterceptor in the coordinator's composition locals, then either runs the session
 * straight on the owner or hands the owner and block to that interceptor.
 */
package unnamed

internal suspend fun TextInputModifierNode.establishTextInputSession(
    block: suspend TextInputSessionScope.() -> Nothing
): Nothing {
    // A detached node fails here with IllegalArgumentException, before requireOwner is reached.
    require(node.isAttached) {
        "establishTextInputSession called from an unattached node"
    }

    val rootNode = requireOwner()

    val interceptor = getCoordinator().compositionLocals[defaultProvider]

    return establishSession(rootNode, interceptor, block)
}

private suspend fun establishSession(
    rootNode: LayoutOwner,
    interceptor: SessionInterceptor?,
    block: suspend TextInputSessionScope.() -> Nothing
): Nothing {
    if (interceptor == null) {
        // Without an interceptor the session runs directly on rootNode.
        rootNode.startInputSession(block)
    } else {
        // Otherwise the interceptor starts the session for rootNode.
        interceptor.interceptSession(rootNode, block)
    }
}

/**
 * Defaults to null, so when no interceptor is provided the session starts directly on the owner.
 */
private val defaultProvider = StateFactory<SessionInterceptor?> { null }
