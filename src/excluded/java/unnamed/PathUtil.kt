package unnamed

object PathUtil {

    val SLASH = "/".encodeUtf8()
    val BACKSLASH = "\\".encodeUtf8()
    val ALT_SEPARATORS = "/\\".encodeUtf8()

    val DOT = ".".encodeUtf8()
    val DOT_DOT = "..".encodeUtf8()

    fun separatorOf(separator: String): ByteString = when (separator) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $separator")
    }

    /**
     * @return the prefix length, or -1 if there is no valid root.
     */
    fun rootLength(path: Path): Int {
        if (path.bytes.size == 0) return -1

        // A path starting with slash: '/directory/file.ext'
        if (path.bytes[0] == SLASH[0]) {
            return 1
        }

        // A path starting with double-backslash: '\\server\directory\file.ext'
        val backSlashIndex: Int = if (path.bytes[0] == BACKSLASH[0]) {
            if (path.bytes.size > 2 && path.bytes[1] == BACKSLASH[0]) {
                path.bytes.indexOf(BACKSLASH, 2).takeIf { it != -1 } ?: path.bytes.size
            } else {
                1
            }
        } else {
            -1 // Fallthrough.
        }
        if (backSlashIndex != -1) {
            return backSlashIndex
        }

        // A path starting with a drive letter and colon: 'C:\directory\file.ext'
        if (path.bytes.size > 2 && path.bytes[1] == ':'.code.toByte() && path.bytes[2] == BACKSLASH[0]) {
            if (path.bytes[0].toInt().toChar() in 'a'..'z' || path.bytes[0].toInt().toChar() in 'A'..'Z') {
                return 3
            }
        }

        // Not a Windows absolute path.
        return -1
    }

    fun resolve(path1: Path, path2: Path, normalize: Boolean): Path {
        if (rootLength(path2) != -1 || path2.root != null) {
            return path2
        }

        val separator = findSeparator(path1) ?: findSeparator(path2) ?: separatorOf(Path.DIRECTORY_SEPARATOR)

        val sink = Buffer()
        sink.write(path1.bytes)
        if (sink.size > 0L) {
            sink.write(separator)
        }
        sink.write(path2.bytes)
        return normalize(sink, normalize)
    }

    fun separatorOf(path: Byte): ByteString = when (path) {
        SLASH[0] -> SLASH
        BACKSLASH[0] -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $path")
    }

    fun findSeparator(path: Path): ByteString? = when {
        path.bytes.indexOf(SLASH) != -1 -> SLASH
        path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
        else -> null
    }

    fun normalize(path: Buffer, separators: Boolean): Path {
        val result = Buffer()
        var rootPrefix: ByteString? = null
        var slashCount = 0

        // Consume all leading slashes.
        while (path.rangeEquals(0L, SLASH) || path.rangeEquals(0L, BACKSLASH)) {
            val b = path.readByte()
            if (rootPrefix == null) // Keep the slash encoding as the first encountered.
                rootPrefix = separatorOf(b)
            slashCount++
        }

        val windowsUncPath = slashCount >= 2 && rootPrefix == BACKSLASH
        when {
            windowsUncPath -> {
                // It's a multi character UNC root like '\\server\', write it out!
                result.write(rootPrefix!!)
                result.write(rootPrefix)
            }
            slashCount > 0 -> {
                // It's a file located in the current drive, but from the root '\file'.
                result.write(rootPrefix!!)
            }
            else -> {
                val index = path.indexOfElement(ALT_SEPARATORS)
                if (rootPrefix == null) // Keep the slash encoding as the first encountered.
                    rootPrefix = if (index == -1L) separatorOf(Path.DIRECTORY_SEPARATOR) else separatorOf(path[index])

                // Potential Windows drive: 'C:\directory\file.ext'
                if (rootPrefix == BACKSLASH && path.size >= 2 && path[1] == ':'.code.toByte()) {
                    val driveLetter = path[0].toInt().toChar()
                    val absoluteDrive = (driveLetter in 'a'..'z' || driveLetter in 'A'..'Z')
                    if (absoluteDrive) {
                        // Properly extract the drive letter and ease the slash writing below.
                        if (index == 2L) {
                            result.write(path, 3L) // Drive letter, colon and separator.
                        } else {
                            result.write(path, 2L) // Drive letter and colon.
                        }
                    }
                }
            }
        }

        // Whether a root was written; '..' never climbs above it.
        val absolute = result.size > 0L

        val parts = mutableListOf<ByteString>()

        while (!path.exhausted()) {
            val slashIndex = path.indexOfElement(ALT_SEPARATORS)
            val part = if (slashIndex == -1L) {
                path.readByteString(path.size)
            } else {
                val result = path.readByteString(slashIndex)
                path.readByte()
                result
            }

            when {
                part == DOT_DOT -> {
                    // '..' directly under the root is dropped.
                    if (absolute && parts.isEmpty()) continue

                    if (separators && (absolute || parts.isNotEmpty() && parts.last() != DOT_DOT)) {
                        // Keep the server name of a UNC root and never go above an empty list.
                        if (windowsUncPath && parts.size == 1 || parts.isEmpty()) continue
                        parts.removeAt(parts.lastIndex)
                    } else {
                        parts += part
                    }
                }
                part != DOT && part != ByteString.EMPTY -> parts += part // Skip '.' and empty parts.
            }
        }

        // Join the collected valid parts with the most appropriate path separator.
        val size = parts.size
        for (i in 0 until size) {
            if (i > 0) result.write(rootPrefix!!)
            result.write(parts[i])
        }

        // Any resolved operation like '.' and '..' is gone at this point.

        if (result.size == 0L) result.write(DOT) // If the path is empty, just add a '.' to avoid size 0.
        return Path(result.readByteString(result.size /* guarantee full read */))
    }
}
