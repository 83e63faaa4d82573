package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * DNS resolution interface.
 */
interface SystemDns {
    companion object {
        /**
         * Default system DNS resolver.
         */
        @JvmField
        val resolver: SystemDns = SystemDnsResolver()

        class SystemDnsResolver : SystemDns {
            override fun lookup(hostname: String): List<InetAddress> {
                // Callers expect only UnknownHostException, so an NPE from the platform lookup is
                // rethrown as one, keeping the NPE as its cause.
                try {
                    return InetAddress.getAllByName(hostname).toList()
                } catch (e: NullPointerException) {
                    throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                        initCause(e)
                    }
                }
            }
        }
    }

    /**
     * Returns IP addresses for a hostname given as a [String].
     */
    fun lookup(hostname: String): List<InetAddress>
}
