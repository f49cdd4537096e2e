// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** The media type of the JSON request bodies. */
internal val MIME_JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
