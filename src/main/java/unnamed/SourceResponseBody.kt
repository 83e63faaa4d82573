/*
 * Exposes an existing BufferedSource as an OkHttp ResponseBody; a null or unparsable media type
 * string yields a null contentType.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

class SourceResponseBody(private val mediaType: String?, private val length: Long, private val source: BufferedSource) : ResponseBody() {

    override fun contentLength() = length

    override fun contentType() = mediaType?.toMediaTypeOrNull()

    override fun source() = source

}
