/*
 * Packs one of two deferred jobs into a no-argument callback, chosen by the public constructor
 * that built it. Mode 0 registers a callback with a CallbackRegistry under a tag; mode 1 makes
 * sure a folder and a file in it exist, then writes bytes into that file. The fields are typed
 * loosely, so invoke casts them back according to mode.
 */
package unnamed

import java.io.File
import java.io.Serializable

class DeferredAction5 private constructor(
    val mode: Int,
    val target: Any,
    val argument: Any,
    val payload: Serializable
) : () -> Unit {

    constructor(folder: StorageFolder, fileName: String, data: ByteArray) : this(
        mode = 1,
        target = folder,
        argument = fileName,
        payload = data
    )

    constructor(registry: CallbackRegistry, callback: () -> Unit, key: String, tag: CallbackTag) : this(
        mode = 0,
        target = registry,
        argument = callback,
        payload = tag
    )

    override fun invoke() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CallbackRegistry).register(argument as () -> Unit, payload as CallbackTag)
            }
            else -> {
                val folder = target as StorageFolder
                // Create the folder if it does not exist yet
                val folderFile = File(folder.path)
                if (!folderFile.exists()) {
                    folderFile.mkdirs()
                }
                // Create the file "folder/fileName" if it does not exist yet
                val file = File(folder.path + "/" + (argument as String))
                if (!file.exists()) {
                    file.createNewFile()
                }
                // writeBytes replaces any earlier content of the file.
                file.writeBytes(payload as ByteArray)
            }
        }
    }
}
