/*
 * Decodes fetched content while capping how many decodes run at once. Factory builds one IntPair
 * limiter from its parallelism argument and passes that same limiter to every decoder it creates.
 * decode takes a permit before running the block and gives it back in finally.
 * ExceptionTrackingSource wraps a byte source, keeps the last exception thrown by read, and still
 * rethrows it.
 */
package unnamed

import java.io.IOException

class BitmapFactoryDecoder(
    @JvmField val context: Provider3,
    @JvmField val source: NetworkClient,
    @JvmField val limiter: IntPair,
    @JvmField val fs: DecodePolicy
) : Converter2 {
    class ExceptionTrackingSource(
        delegate: ByteSource
    ) : UrlSource(delegate) {
        @JvmField
        var lastError: Exception? = null

        @Throws(IOException::class)
        override fun read(sink: Buffer2, byteCount: Long): Long {
            return try {
                super.read(sink, byteCount)
            } catch (e: Exception) {
                // The exception is stored before it is rethrown, so callers can inspect lastError
                // after the read has failed.
                lastError = e
                throw e
            }
        }
    }

    class Factory(maxParallelism: Int, @JvmField val fs: DecodePolicy) : Converter2.Factory {
        @JvmField
        val limiter: IntPair

        init {
            // Touches the permit defaults before the limiter is built.
            PermitDefaults.value
            limiter = IntPair(maxParallelism, 0)
        }

        override fun create(
            result: FetchResult,
            options: NetworkClient,
            loader: LoaderHandle
        ): Converter2 {
            // The fetch result's source becomes the decoder's context, and options becomes its
            // source.
            return BitmapFactoryDecoder(result.source, options, limiter, fs)
        }

        override fun equals(other: Any?): Boolean {
            // Every Factory equals every other Factory, whatever its parallelism or fs.
            if (other is Factory) {
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }

    override suspend fun decode(): DecodeOutcome {
        limiter.acquire()
        try {
            return Interruptibles.run(DecoderBlock(1, this))
        } finally {
            limiter.release()
        }
    }
}
