package unnamed

interface NetworkClient {

    fun request(key: NetworkRequest): Supplier2<Any?>

    /** The names other callers use for request. */
    fun provider(key: NetworkRequest): Supplier2<Any?> = request(key)

    fun resolve(key: NetworkRequest): Supplier2<Any?> = request(key)

    fun getProvider(key: NetworkRequest): Supplier2<Any?> = request(key)

    @Suppress("UNCHECKED_CAST")
    fun <T> instance(key: NetworkRequest): Supplier2<T> = request(key) as Supplier2<T>

    fun createComponent(profile: Marker, builder: (Nothing) -> Any?): Component

    object NetworkClientDefaults {

        // Bit 2 of the mask selects the default builder
        @JvmStatic
        fun createWithDefaults(client: NetworkClient, builder: ((Nothing) -> Any?)?, mask: Int): NetworkClient {
            // Only bit value 2 is tested. For example, mask 2 or 3 uses the empty builder,
            // while mask 0 or 1 keeps the given builder (null is passed only with bit 2 set).
            return client.createComponent(
                DefaultNetworkHeaderProfile(),
                if ((mask and 2) != 0) { _: Any? -> Unit } else builder!!
            )
        }

    }

}
