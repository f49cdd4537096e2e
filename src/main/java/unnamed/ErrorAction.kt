package unnamed

/** Marks the actions that answer an error (GooglePaySheet's retryAction is one). */
interface ErrorAction
