package com.lanmenia.app.feature.messaging.conversation.attachement

import java.util.LinkedHashMap

import unnamed.ApiCall
import unnamed.ApiCallHandler
import unnamed.Logger2
import unnamed.MessageAttachmentApi
import unnamed.Multipart
import unnamed.MessageTag
import unnamed.RequestBodyFactory
import unnamed.UseCase

class SendMessageAttachment(private val service: MessageAttachmentApi) :
    UseCase<SendMessageAttachment.RequestValues>() {

    class RequestValues(val key: String, val files: List<Multipart.Part>) : UseCase.RequestValues {
        fun generate(): LinkedHashMap<String, String> {
            var map: LinkedHashMap<String, String> = LinkedHashMap()

            // The key is the only form parameter sent besides the message tag and the files.
            map["key"] = key
            // only the parameter names are logged, the key value stays out of the log
            Logger2.log(map.keys.toString())
            return map
        }
    }

    public override fun executeUseCase(rv: RequestValues) {
        // Every upload is tagged as a message.
        val type: MessageTag = RequestBodyFactory.create("message")
        val call: ApiCall<SendImageResponse> =
            service.uploadAttachment(rv.generate(), type, rv.files)
        ApiCallHandler.CallExecutor.execute(call, getUseCaseCallback())
    }
}
