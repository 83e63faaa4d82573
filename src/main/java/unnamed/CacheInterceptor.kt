/*
 * Decides, from a strategy built from the current time and the request, whether to answer without
 * the network, pass the request on through the chain, or merge a 304 network reply into the cached
 * response. The strategy yields a network request and a cached response, and each may be null.
 * Which of them is null selects the branch in intercept. A listener taken from the call, or iJ.b
 * when the call is not a Wy0, is called on the two branches that skip the network. Companion
 * helpers merge the two header sets and build stripBody copies.
 */
package unnamed

import java.net.HttpURLConnection
import okhttp3.Protocol

class CacheInterceptor (
    private val cache: Uh?
) : f20 {

    override fun intercept(chain: f20.a): uD0 {
        val call = chain.call()
        val request = chain.request()
        val strategy = Yh.b(System.currentTimeMillis(), request, null).b()
        val networkRequest = strategy.b()
        val cacheResponse = strategy.a()
        val listener = (call as? Wy0)?.q() ?: iJ.b

        // Neither source is usable, so a 504 'Unsatisfiable Request (only-if-cached)' response is
        // built here and returned without calling chain.a.
        if (networkRequest == null && cacheResponse == null) {
            val response = uD0.a()
                .r(chain.request())
                .p(Protocol.HTTP_1_1)
                .g(504)
                .m("Unsatisfiable Request (only-if-cached)")
                .b(T51.c)
                .s(-1L)
                .q(System.currentTimeMillis())
                .c()
            listener.z(call, response)
            return response
        }

        // Cache-only answer: cacheResponse is non-null here because the previous branch returned
        // when both were null.
        if (networkRequest == null) {
            val response = cacheResponse!!.e0().d(stripBody(cacheResponse)).c()
            listener.b(call, response)
            return response
        }

        cacheResponse?.let { listener.a(call, it) }

        val networkResponse = chain.a(networkRequest)

        if (cacheResponse != null) {
            // On 304 the cached response is the base, taking values from networkResponse.q0() and
            // m0() and the combineHeaders result.
            if (networkResponse?.i() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                val response = cacheResponse.e0()
                    .s(networkResponse!!.q0())
                    .q(networkResponse.m0())
                    .k(combineHeaders(cacheResponse.N(), networkResponse.N()))
                    .d(stripBody(cacheResponse))
                    .n(stripBody(networkResponse))
                    .c()
                networkResponse.a()!!.close()
                // A conditional cache hit needs a cache; without one this fails.
                cache!!
                return response
            } else {
                // Any other reply passes the cached response's a() value to T51.m, and the network
                // response becomes the base below.
                cacheResponse.a()?.let { T51.m(it) }
            }
        }
        val response = networkResponse!!.e0()
            .d(stripBody(cacheResponse))
            .n(stripBody(networkResponse))
            .c()
        return response
    }

    companion object {
        /** Combines cached headers with network headers. */
        private fun combineHeaders(cachedHeaders: nY, networkHeaders: nY): nY {
            // Example: a cached 'Warning: 110 x' is dropped, and a cached ETag is dropped when
            // networkHeaders.b("ETag") is non-null. A cached Content-Type is kept, and the
            // network's Content-Type is never added.
            return nY.a().apply {
                val size = cachedHeaders.size()
                for (i in 0 until size) {
                    val name = cachedHeaders.e(i)
                    val value = cachedHeaders.o(i)
                    if (("Warning".equals(name, ignoreCase = true) && value.startsWith("1")) ||
                        (!isContentHeader(name) && isEndToEndHeader(name) && networkHeaders.b(name) != null)
                    ) {
                        continue
                    }
                    d(name, value)
                }

                // Network headers are appended after the kept cached ones, skipping content
                // headers and the names isEndToEndHeader rejects.
                var i2 = 0
                val size2 = networkHeaders.size()
                while (i2 < size2) {
                    val name = networkHeaders.e(i2)
                    if (!isContentHeader(name) && isEndToEndHeader(name)) {
                        d(name, networkHeaders.o(i2))
                    }
                    i2++
                }
            }.f()
        }

        /**
         * Null in gives null out. A response whose a() is null comes back unchanged; otherwise a
         * copy is built with b(null).
         */
        private fun stripBody(response: uD0?): uD0? {
            return if (response != null && response.a() != null) response.e0().b(null).c() else response
        }

        /** Returns true if [name] is a content header.  */
        private fun isContentHeader(name: String): Boolean = "Content-Length".equals(name, ignoreCase = true) ||
                "Content-Encoding".equals(name, ignoreCase = true) ||
                "Content-Type".equals(name, ignoreCase = true)

        /** Returns true if [name] is an end-to-end HTTP header.  */
        private fun isEndToEndHeader(name: String): Boolean = !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)
    }
}
