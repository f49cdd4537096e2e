/*
 * Compares and strips URI queries, treating two URIs as matching when their text without the query
 * is equal and the first one's params all appear in the second.
 */
@file:JvmName("UriUtils")

package unnamed

import android.net.Uri

/**
 * Returns string representation of uri without query params
 */
fun toStringWithoutQuery(uri: Uri): String {
    val query = uri.encodedQuery.orEmpty()
    return if (query.isBlank()) {
        uri.toString()
    } else {
        // Example: for a/b?x=1 the encoded query x=1 is removed together with its question mark,
        // giving a/b.
        uri.toString().replace("?$query", "")
    }
}

fun sameQueryParams(uri1: Uri, uri2: Uri): Boolean {
    if (toStringWithoutQuery(uri1) != toStringWithoutQuery(uri2)) {
        return false
    }
    val uri1Params = uri1.query?.split("&")?.toSet().orEmpty()
    val uri2Params = uri2.query?.split("&")?.toSet().orEmpty()
    // Only the first URI's params are checked, so x=1 against x=1&y=2 returns true.
    uri1Params.forEach {
        if (!uri2Params.contains(it)) {
            return false
        }
    }
    return true
}

fun Uri.clearQuery2(): Uri = buildUpon().clearQuery().build()
