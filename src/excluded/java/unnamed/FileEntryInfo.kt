/*
 * Holds metadata for one file entry plus a child list that starts empty. Numeric fields default to
 * -1, and the time, uid, gid and mode fields default to null.
 */
package unnamed

class FileEntryInfo(
	val canonicalPath: Path3,
	val exists: Boolean,
	val comment: String = "",
	val lastModified: Long = -1,
	val length: Long = -1,
	val compressedSize: Long = -1,
	val flags: Int = -1,
	val checksum: Long = -1,
	val firstIndex: Int = -1,
	val lastIndex: Int = -1,
	val createdTime: Long? = null,
	val accessedTime: Long? = null,
	val modifiedTime: Long? = null,
	val uid: Int? = null,
	val gid: Int? = null,
	val mode: Int? = null,
) {
	val children = ArrayList<FileEntryInfo>()
}
