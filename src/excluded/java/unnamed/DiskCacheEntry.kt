/*
 * Holds one cache entry's bytes, first as a buffered source and, on the first file() call, copied
 * into a temp file in the supplied cache directory. The synchronized methods share closed, sink
 * and file; after the copy, the buffer and supplier are dropped and source() opens the file
 * instead. After close(), every accessor but entry() fails; close() closes any open source and
 * deletes the temp file.
 */
package unnamed

import java.io.File

internal class DiskCacheEntry(
    sink: BufferedByteSource,
    private var fileSupplier: (() -> File)?,
    private val entry: CacheEntryBase.Editor,
) : CacheEntryBase() {
    private var closed = false
    private var sink: BufferedByteSource? = sink
    private var file: Path3? = null
    @Synchronized
    override fun source(): BufferedByteSource {
        check(!closed) { "closed" }
        sink?.let { return it }

        // sink is cleared only after file() has set file, so file is non-null here.
        val path = file!!
        val output = CommonUtils2.buffer(FileSystems.Default.source(path))
        this.sink = output
        return output
    }

    @Synchronized
    override fun file(): Path3 {
        check(!closed) { "closed" }
        file?.let { return it }

        val supplier = fileSupplier!!
        val cacheDir = supplier.invoke()

        check(cacheDir.isDirectory) { "cacheDirectory must be a directory." }

        // Copy the buffered data into a temp file in the cache directory.
        val tempFile = Path3.get(File.createTempFile("tmp", null, cacheDir))

        val out = CommonUtils2.buffer(FileSystems.Default.sink(tempFile))
        out.use { it.writeAll(sink!!) }

        sink = null
        file = tempFile
        fileSupplier = null
        return tempFile
    }

    override fun entry(): CacheEntryBase.Editor? {
        return entry
    }

    @Synchronized
    override fun fileOrNull(): Path3? {
        check(!closed) { "closed" }
        return file
    }

    @Synchronized
    override fun close() {
        closed = true
        sink?.closeQuietly()
        file?.let(FileSystems.Default::delete)
    }
}
