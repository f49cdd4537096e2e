/*
 * Wraps a ByteBuffer as a source. fetch copies the buffer's bytes into a DataBuffer and reports
 * them as coming from memory, and the nested factory builds one source for each buffer and options
 * pair.
 */
package unnamed

import java.nio.ByteBuffer

class BufferSource(
    val buffer: ByteBuffer,
    val options: RequestOptions
) : ProviderSource {
    override suspend fun fetch(): FetchResult {
        val source = try {
            DataBuffer().apply { write(buffer) }
        } finally {
            // Rewinds the buffer even if the copy throws, so the caller can read it again from the
            // start.
            buffer.position(0)
        }
        return SourceFetchResult(DiskCacheEntry(source, ContextProvider(6, options.context), null), null, DataSource.MEMORY)
    }

    class BufferSourceFactory : ProviderSourceFactory<ByteBuffer> {
        override fun create(data: ByteBuffer, options: RequestOptions): ProviderSource {
            return BufferSource(data, options)
        }
    }
}
