/*
 * Contract for sending image attachments, where the listener receives either the parsed upload
 * response or a nullable error message.
 */
package com.lanmenia.app.feature.messaging.conversation.attachement

interface MessageAttachmentServiceInterface {
    fun sendImageAttachment(requestValues: SendMessageAttachment.RequestValues,
                            listener: onMessageServiceFinished)

    interface onMessageServiceFinished{
        fun onSuccess(data:SendImageResponse)
        fun onFailure(error:String?)
    }
}
