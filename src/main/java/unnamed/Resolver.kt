package unnamed

/**
 * A dependency container: the name the application's container and some screens' component go
 * by for NetworkClient.
 */
typealias Resolver = NetworkClient
