/*
 * Builds a socket request whose payload is only its numeric type under the "_t" key, and turns the
 * reply into GetLoginDataReV2.
 */
package com.lanmenia.app.socket.api.socket

import androidx.annotation.Keep
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.socket.struct.GetLoginDataReV2
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class GetLoginDataV2 : ApiRequest<GetLoginDataReV2>() {

    override val dataPayload: Any get() = Payload(type)

    override val name: String get() = "Socket__GetLoginData"

    override val type: Int get() = 1155

    override fun parseResponse(json: JsonObject): GetLoginDataReV2 {
        // The JSON object is turned back into a string, so GetLoginDataReV2 parses the raw text
        // itself.
        return GetLoginDataReV2(json.toString())
    }

    @Keep
    data class Payload(
            @SerializedName("_t")
            val type: Int
    )

}
