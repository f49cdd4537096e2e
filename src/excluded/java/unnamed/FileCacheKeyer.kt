/*
 * Keys a file by its path, plus its last-modified time when includeTimestamp is set, so an edited
 * file gets a new key.
 */
package unnamed

import java.io.File

class FileCacheKeyer(val includeTimestamp: Boolean) : Keyer<File> {
    override fun key(model: File, options: Options) =
        when (includeTimestamp) {
            true -> "${model.path}:${model.lastModified()}"
            false -> model.path
        }
}
