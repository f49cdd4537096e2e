/*
 * Blocks the calling thread until the suspending load finishes, then returns its result.
 */
package unnamed

import kotlinx.coroutines.runBlocking

fun AsyncImageLoader.executeBlocking(request: ImageRequest): ImageResult {
    return runBlocking { load(request) }
}
