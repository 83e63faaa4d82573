/*
 * Names the string codes the server may put in an error reply, so callers compare against
 * constants instead of literals. getMessageForError passes its input through unchanged, so any
 * text, known code or not, comes back exactly as given.
 */
package com.lanmenia.app.network.api.model

/**
 * The REST error codes the app tells apart; an error reaches ApiErrorHandler as a Throwable whose
 * message is one of these or the server's own text.
 */
object Error {
    const val AUTH = "auth"
    const val AUTH_EMAIL = "auth_email"
    const val AUTH_PASSWORD = "auth_password"
    const val ACCESS_ERROR = "access_error"
    const val INVALID_DATA = "invalid_data"
    const val ENTER_PASSWORD = "enter_password"
    const val IMAGE_RESOLUTION = "image_resolution"
    const val UNKNOWN = "unknown"

    /**
     * The code is the message: known codes match the constants, any other text is shown as it is.
     */
    @JvmStatic
    fun getMessageForError(error: String): String = error
}
