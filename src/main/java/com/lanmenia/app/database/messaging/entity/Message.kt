/*
 * Maps lowercase status strings to message states, and checks message text against a
 * 4092-character cap and an empty-text rule that depends on the attachment allowance.
 */
package com.lanmenia.app.database.messaging.entity

class Message {

    enum class Status { SENT, DELIVERED, READ, UNREAD }

    companion object {

        /**
         * Null or any unrecognised string falls back to SENT.
         */
        fun parseStatus(s: String?): Status = when(s) {
            "sent" -> Status.SENT
            "delivered" -> Status.DELIVERED
            "read" -> Status.READ
            "unread" -> Status.UNREAD
            else -> Status.SENT
        }
        /**
         * The length cap is checked first. Empty text is an error only when maxAttachments is zero
         * or less, so empty text with a positive allowance is VALID. A null s throws at the !!
         * operator.
         */
        fun validateMessage(s: String?, maxAttachments: Int): ValidationResult =
            if(s!!.length > 4092)
                ValidationResult.ERROR_MAX_LENGTH
            else if (s.length == 0 && (maxAttachments <= 0))
                ValidationResult.ERROR_EMPTY
            else
                ValidationResult.VALID
    }

    enum class ValidationResult { VALID, ERROR_EMPTY, ERROR_MAX_LENGTH }

}
