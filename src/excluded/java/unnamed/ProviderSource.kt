/*
 * Suspending source of one ProviderResult, whose factory builds sources per key and options.
 */
package unnamed

interface ProviderSource {
    suspend fun fetch(): ProviderResult

    fun interface ProviderSourceFactory<T> {
        fun create(key: T, requestOptions: RequestOptions): ProviderSource
    }
}
