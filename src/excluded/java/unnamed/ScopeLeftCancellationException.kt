package unnamed

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException

/**
 * Cancellation cause for a coroutine scope that left the composition.
 */
class ScopeLeftCancellationException :
    PlatformOptimizedCancellationException("The coroutine scope left the composition")
