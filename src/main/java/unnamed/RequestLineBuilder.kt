package unnamed

import java.net.Proxy

object RequestLineBuilder {
    /**
     * Returns the request status line, like "GET / HTTP/1.1".
     */
    fun buildRequestLine(request: HttpRequestBody, proxyType: Proxy.Type): String {
        val result = StringBuilder()
        result.append(request.method())
        result.append(' ')
        // The full URL is used only for plain HTTP through an HTTP proxy. HTTPS requests and
        // direct connections send just the path.
        if (shouldUseAbsoluteForm(request, proxyType)) {
            result.append(request.url())
        } else {
            result.append(requestPath(request.url()))
        }
        result.append(" HTTP/1.1")
        return result.toString()
    }

    /**
     * Returns true if the request line should contain the full URL with host and port (like "GET
     * http://android.com/foo HTTP/1.1") or only the path (like "GET /foo HTTP/1.1").
     */
    fun shouldUseAbsoluteForm(request: HttpRequestBody, type: Proxy.Type): Boolean {
        return !request.isHttps() && type == Proxy.Type.HTTP
    }

    /** Returns the path to request, like the '/' in 'GET / HTTP/1.1'. */
    fun requestPath(url: RequestUrl): String {
        val path = url.encodedPath()
        val query = url.encodedQuery()
        // For example, path "/a" with query "b=1" gives "/a?b=1". A null query gives only "/a".
        return if (query != null) "$path?$query" else path
    }
}
