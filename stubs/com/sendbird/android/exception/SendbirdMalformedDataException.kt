// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.exception

/**
 * Data from the server (or the local cache) that does not have the expected shape.
 */
class SendbirdMalformedDataException(message: String?) : SendbirdException(message, 0)
