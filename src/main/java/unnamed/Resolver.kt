package unnamed

/**
 * A dependency container: gives the provider of the value defined under a key.
 */
interface Resolver {
    fun resolve(key: Key): Provider

    fun provider(key: Key): Provider
}
