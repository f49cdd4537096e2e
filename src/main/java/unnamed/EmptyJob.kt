package unnamed

import kotlinx.coroutines.Job

/**
 * A job that has already finished: it is not active, and cancelling or joining it does nothing.
 * Holders start with it so that they never need a null check.
 */
val EmptyJob: Job = Job().apply { complete() }
