/*
 * Uploads image attachments by running a SendMessageAttachment use case on the shared
 * UseCaseHandler and passing the outcome to the caller's listener. Each call creates a new
 * MessageAttachmentApi from the injected Retrofit instance.
 */
package com.lanmenia.app.feature.messaging.conversation.attachement

import unnamed.ApiCallHandler
import unnamed.MessageAttachmentApi
import com.lanmenia.app.base.usecase.UseCaseHandler
import retrofit2.Retrofit
import unnamed.UseCase

class MessageAttachmentService(val retrofit: Retrofit) : MessageAttachmentServiceInterface {
    private val useCaseHandler: UseCaseHandler = UseCaseHandler.getInstance()

    override fun sendImageAttachment(
        requestValues: SendMessageAttachment.RequestValues,
        listener: MessageAttachmentServiceInterface.onMessageServiceFinished
    ) {
        val api = retrofit.create(MessageAttachmentApi::class.java)

        useCaseHandler.execute(
            SendMessageAttachment(api),
            requestValues,
            object :
                UseCase.Callback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    // The response value is cast to SendImageResponse, and any other type would
                    // throw here.
                    listener.onSuccess(response.value as SendImageResponse)
                }

                override fun onError(t: Throwable?) {
                    // Only the localized message is passed on, so a null throwable gives null.
                    listener.onFailure(t?.localizedMessage)
                }
            })
    }
}
