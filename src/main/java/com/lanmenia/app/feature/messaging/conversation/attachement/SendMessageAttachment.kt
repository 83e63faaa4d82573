package com.lanmenia.app.feature.messaging.conversation.attachement

import java.util.LinkedHashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import unnamed.ApiCallHandler
import unnamed.SocketLogger
import unnamed.MessageAttachmentApi
import unnamed.UseCase

class SendMessageAttachment(private val service: MessageAttachmentApi) :
    UseCase() {

    class RequestValues(val key: String, val files: List<MultipartBody.Part>) : UseCase.RequestValues {
        fun generate(): LinkedHashMap<String, String> {
            var map: LinkedHashMap<String, String> = LinkedHashMap()

            // The key is the only parameter (in the query) sent besides the message tag and the files.
            map["key"] = key
            // only the parameter names are logged, the key value stays out of the log
            SocketLogger.debug(map.keys.toString())
            return map
        }
    }

    public override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        val rv = requestValues as RequestValues
        // Every upload is tagged as a message.
        val type: RequestBody = "message".toRequestBody()
        val call: Call<SendImageResponse> =
            service.uploadImage(rv.generate(), type, rv.files)
        ApiCallHandler.execute(call, useCaseCallback)
    }
}
