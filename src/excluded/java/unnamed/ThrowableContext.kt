package unnamed

/**
 * A [jZ] that hands every call to [context] and carries [exception] along.
 */
class ThrowableContext(
    val context: jZ,
    val exception: Throwable,
) : jZ by context
