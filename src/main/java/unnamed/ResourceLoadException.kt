/*
 * Signals a failed resource load with a message and an optional cause.
 */
package unnamed

/**
 * This extends Error, not Exception, so catch blocks for Exception do not intercept it.
 */
internal class ResourceLoadException(message: String?, throwable: Throwable?) :
    Error(message, throwable)
