// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal

import com.google.gson.Gson

/**
 * The one Gson instance the chat SDK serializes with.
 */
internal object GsonHolder {
    val gson: Gson = Gson()
}
