/*
 * Wraps an okio buffer in an inflater source; closing this object closes that source.
 */
package unnamed

import java.io.Closeable
import java.util.zip.Inflater
import unnamed.Buffer
import okio.InflaterSource
import okio.buffer

class InflatingSource(
    private val nowrap: Boolean,
) : Closeable {
    private val buffer = Buffer()
    /**
     * Inflater(true) expects raw deflate data, with no zlib header or checksum.
     */
    private val inflater = Inflater(true)
    private val source = InflaterSource(buffer.buffer(), inflater)

    override fun close() {
        source.close()
    }
}
