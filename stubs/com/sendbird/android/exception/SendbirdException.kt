// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.exception

/**
 * An error of the chat SDK, with its numeric code.
 */
open class SendbirdException(message: String?, val code: Int) : Exception(message)
