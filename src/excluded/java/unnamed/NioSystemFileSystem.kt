/*
 * Reads file metadata and moves files through java.nio for paths given as WK1, turning each WK1
 * into a java.nio Path with e(). B gathers file type, size, symlink target and three timestamps
 * into an Xs0, while d does an atomic replacing move and turns NIO exceptions into java.io ones.
 * toMillisOrNull is shared by all three timestamp steps, so a zero time comes out as null.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioSystemFileSystem : X51() {
    /**
     * Returns null instead of throwing when the attributes can't be read; NoSuchFileException
     * extends FileSystemException, so a missing path also gives null.
     */
    @Throws(IOException::class)
    override fun B(path: WK1): Xs0? {
        val file = path.e()
        val metadata: BasicFileAttributes
        try {
            // NOFOLLOW_LINKS describes a symlink itself rather than its target, so isSymbolicLink
            // can be true here and the target is read separately below.
            metadata = Files.readAttributes(file, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            return null
        }
        val symlinkTarget: Path?
        if (metadata.isSymbolicLink()) {
            symlinkTarget = Files.readSymbolicLink(file)
        } else {
            symlinkTarget = null
        }
        val beregf: Boolean = metadata.isRegularFile()
        val biregf: Boolean = metadata.isDirectory()
        val forNioPath: WK1?
        if (symlinkTarget != null) {
            forNioPath = WK1.cON.C(symlinkTarget.toString(), false)
        } else {
            forNioPath = null
        }
        val klongValue: Long = metadata.size()
        val tmpFileCreationTime: FileTime? = metadata.creationTime()
        val epochMillis: Long? = if (tmpFileCreationTime != null) toMillisOrNull(tmpFileCreationTime) else null
        val lastModifiedTime: FileTime? = metadata.lastModifiedTime()
        val lastModifiedAtMillis2: Long? = if (lastModifiedTime != null) toMillisOrNull(lastModifiedTime) else null
        val lastAccessTime: FileTime? = metadata.lastAccessTime()
        val lastModifiedAtMillis3: Long? = if (lastAccessTime != null) toMillisOrNull(lastAccessTime) else null
        return Xs0(
            beregf,
            biregf,
            forNioPath,
            klongValue,
            epochMillis,
            lastModifiedAtMillis2,
            lastModifiedAtMillis3
        )
    }

    /**
     * REPLACE_EXISTING overwrites any file already at target; a missing source surfaces as
     * FileNotFoundException and UnsupportedOperationException as a plain IOException.
     */
    @Throws(IOException::class)
    public override fun d(source: WK1, target: WK1) {
        try {
            val fsPathToFile = source.e()
            val allFsPathToFile = target.e()
            Files.move(
                fsPathToFile,
                allFsPathToFile,
                StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING
            )
            return
        } catch (e: NoSuchFileException) {
            val javaFile = FileNotFoundException(e.message)
            throw javaFile
        } catch (e: UnsupportedOperationException) {
            val javaFile = IOException("atomic move not supported")
            throw javaFile
        }
    }

    public override fun toString(): String = "NioSystemFileSystem"

    companion object {
        /**
         * Example: a FileTime of 0 ms since the epoch gives null, while one of 1500 ms gives 1500.
         */
        @JvmStatic
        fun toMillisOrNull(time: FileTime): Long? {
            val epochMillis = time.toMillis()
            return if (epochMillis == 0L) null else epochMillis
        }
    }
}
