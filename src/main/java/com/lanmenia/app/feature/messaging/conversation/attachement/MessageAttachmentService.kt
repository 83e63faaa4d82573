package com.lanmenia.app.feature.messaging.conversation.attachement

import unnamed.ApiCallHandler
import unnamed.MessageAttachmentApi
import unnamed.RequestExecutor
import unnamed.Retrofit
import unnamed.UseCase

class MessageAttachmentService(val retrofit: Retrofit) : MessageAttachmentServiceInterface {
    private val useCaseHandler: RequestExecutor = RequestExecutor.getInstance()

    override fun sendImageAttachment(
        requestValues: SendMessageAttachment.RequestValues,
        listener: MessageAttachmentServiceInterface.onMessageServiceFinished
    ) {
        // A new API instance is built from retrofit on every send.
        val rh = retrofit.create(MessageAttachmentApi::class.java)

        useCaseHandler.execute(
            SendMessageAttachment(rh),
            requestValues,
            object :
                UseCase.Callback<ApiCallHandler.CallExecutor<SendImageResponse>> {
                override fun onSuccess(response: ApiCallHandler.CallExecutor<SendImageResponse>) {
                    // The cast throws if the call finished without response data.
                    listener.onSuccess(response.data as SendImageResponse)
                }

                override fun onError(t: Throwable?) {
                    // A null throwable, or one with no message, reaches the listener as a null
                    // error.
                    listener.onFailure(t?.localizedMessage)
                }
            })
    }
}
