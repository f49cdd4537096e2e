package unnamed

/** A [Sink] that discards everything written to it. */
class NullSink : Sink {
    override fun write(source: Buffer2, byteCount: Long) {
        // Bytes are consumed from source, so callers see them as written.
        source.skip(byteCount)
    }

    override fun flush() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}
}
