/*
 * Declares a URL-keyed disk cache that hands out editors and snapshots whose data and metadata are
 * Paths. Its Builder creates a RealDiskCache. build needs directory to be set first, else it
 * throws IllegalStateException, and sizes the cache as a share of the volume that holds the
 * directory.
 */
package unnamed

import android.os.StatFs
import java.io.Closeable
import java.io.IOException

interface DiskCache
{
    val directory: FileSystem

    @Throws(IOException::class)
    fun openEditor(url: String): RealDiskCache.Editor?

    @Throws(IOException::class)
    operator fun get(url: String): RealDiskCache.Snapshot?

    interface Snapshot : Closeable {

        @Throws(IOException::class)
        fun edit(): RealDiskCache.Editor?

        fun getData(): Path

        fun getMetadata(): Path
    }

    class Builder
    {
        val fileSystem: FileSystem = FileSystem.SYSTEM

        var directory: Path? = null
        val maxSizeRatio = 0.02 // 2%
        private val minSize = 10 * 1024 * 1024L // 10MB
        private val maxSize = 250 * 1024 * 1024L // 250MB
        private val dispatcher = DiskDispatcher.DEFAULT

        fun build(): DiskCache {

            val directory = directory ?: throw IllegalStateException("directory == null")
            val maxSize = if (maxSizeRatio > 0.0) {
                try {
                    val blocks = directory.toFile().apply { mkdir() }
                    val stats = StatFs(blocks.absolutePath)
                    // Example: 0.02 of a 64 GiB volume is about 1.3 GiB, clamped down to 250 MiB;
                    // a 200 MiB volume gives 4 MiB, raised to the 10 MiB floor.
                    val size = maxSizeRatio * stats.blockCountLong * stats.blockSizeLong
                    size.toLong().coerceIn(minSize, this.maxSize)
                } catch (e: Exception)
                {
                    // Any exception while reading the volume stats falls back to the 10 MiB floor.
                    minSize
                }
            } else 0L

            return RealDiskCache(maxSize, dispatcher, fileSystem, directory)
        }
    }
}
