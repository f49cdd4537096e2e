package unnamed

import java.io.DataInputStream
import java.io.InputStream

/**
 * Holds the version numbers in the order given.
 */
class Version(vararg numbers: Int) : BinaryVersion(*numbers) {
    companion object {
        @JvmField
        val LATEST: Version = Version(1, 0, 7)

        init {
            Version()
        }
    }

    /**
     * Reads a [Version] stored as a count followed by that many ints.
     */
    object Reader2 {
        @JvmStatic
        fun read(stream: InputStream): Version {
            val stream2 = DataInputStream(stream)
            // The first int is the count, so a count of 0 or less gives an empty Version.
            val array = (1..stream2.readInt()).map { stream2.readInt() }.toIntArray()
            return Version(*array)
        }
    }
}
