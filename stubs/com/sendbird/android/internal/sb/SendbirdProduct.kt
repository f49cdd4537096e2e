// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal.sb

/** A product of the chat SDK family, as named in the user agent. */
internal enum class SendbirdProduct(val value: String) {
    CHAT("chat")
}
