// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal.sb

/** The platform an SDK runs on, as named in the user agent. */
internal enum class SendbirdPlatform(val value: String) {
    ANDROID("android")
}
