package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * A route a connection may be made over: an [address] reached through a [proxy] at a
 * [socketAddress].
 */
class Route(
    val address: Address,
    val proxy: Proxy,
    val socketAddress: InetSocketAddress,
) {
    /**
     * Routes are equal only when address, proxy and socket address all match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Route &&
            other.address == address &&
            other.proxy == proxy &&
            other.socketAddress == socketAddress
    }

    /**
     * Hashes the same three fields that equals compares, so equal routes always hash alike.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    /**
     * Shows only the socket address, so routes that differ in proxy can print the same.
     */
    override fun toString(): String {
        return "Route{$socketAddress}"
    }
}
