/*
 * Wraps a DeflaterSink that compresses raw deflate data into its own Buffer2; closing this object
 * closes that sink.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.util.zip.Deflater

class DeflatingSink constructor(val nowrap: Boolean) : Closeable {

    val buffer: Buffer2 = Buffer2()

    /**
     * The second argument true makes the Deflater emit raw deflate output, with no zlib header or
     * checksum.
     */
    val deflater: Deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)

    val deflaterSink: DeflaterSink = DeflaterSink(buffer, deflater)


    @Throws(IOException::class)
    override fun close() {
        deflaterSink.close()
    }

}
