/*
 * Declares a suspending decoder plus a factory that builds one for each source.
 */
package unnamed

interface Decoder {
    interface Factory {
        fun create(source: DecodeSource, options: RequestOptions, container: ConfigProvider3): Decoder
    }
    suspend fun decode(): DrawableState
}
