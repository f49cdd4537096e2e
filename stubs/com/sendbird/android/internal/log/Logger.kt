// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal.log

import android.util.Log

/**
 * The chat SDK's log: developer messages go to logcat under the tag "Sendbird" at debug level.
 */
internal object Logger {

    fun dev(message: String?) {
        Log.d("Sendbird", message.toString())
    }
}
