package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * A concrete route: the [address] to reach, the [proxy] to go through and the
 * [socketAddress] (IP address and port) to connect to.
 */
class Route2 (
    @get:JvmName("address") val address: ServerAddress,
    @get:JvmName("proxy") val proxy: Proxy,
    @get:JvmName("socketAddress") val socketAddress: InetSocketAddress,
) {
    /**
     * Returns true if the address has a secure configuration and the route goes through an HTTP proxy.
     */
    fun requiresTunnel(): Boolean {
        // SOCKS or direct proxies never tunnel, and neither do addresses without a secure
        // configuration.
        return address.secureConfig() != null && proxy.type() == Proxy.Type.HTTP
    }

    override fun equals(other: Any?): Boolean {
        return (other is Route2
                && other.address == address
                && other.proxy == proxy
                && other.socketAddress == socketAddress)
    }

    /**
     * Combines the same three fields as equals, so equal routes hash alike.
     */
    override fun hashCode(): Int {
        var result = 17
        result = result * 31 + address.hashCode()
        result = result * 31 + proxy.hashCode()
        result = result * 31 + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the socket address is printed, so routes differing in address or proxy print the
        // same.
        return "Route{$socketAddress}"
    }
}
