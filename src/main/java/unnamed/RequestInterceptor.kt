/*
 * Creates an exchange for the chain's call, then proceeds with the same request on a chain copy
 * carrying that exchange.
 */
package unnamed

object RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        chain as InterceptorChain
        val exchange = chain.call().createExchange(chain)
        val response = chain.copy(exchange = exchange).proceed(chain.request())
        return response
    }
}
