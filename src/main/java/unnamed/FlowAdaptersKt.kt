/*
 * Extension functions that wrap a raw sink or response body in its buffered implementation.
 */
package unnamed

fun HttpSink.buffer(): BufferedSink = RealBufferedSink(this)

fun HttpResponseBody.buffer(): BufferedSource = RealBufferedSource(this)
